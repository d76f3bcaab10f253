/*
 * Writes a copy of the buffer to the channel, leaving the buffer itself unread.
 */
package app.channel.copy

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writePacket
import kotlinx.io.Buffer as SourceReader

class WriteBufferJob(private val channel: ByteChannel, private val buffer: SourceReader) {
  suspend fun write() {
    channel.writePacket(buffer.copy())
  }
}
