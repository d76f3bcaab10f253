/*
 * Writes a copy of the buffer into the channel, so the buffer stays unconsumed.
 */
package app.channel.copy

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writePacket
import kotlinx.io.Buffer as SourceReader

class WriteBufferTask(private val channel: ByteChannel, private val buffer: SourceReader) {
  suspend fun run() = channel.writePacket(buffer.copy())
}
