package app.channel.copy

import io.ktor.utils.io.ByteChannel
import source.SourceReader

class WriteBufferTask(private val channel: ByteChannel, private val buffer: SourceReader) {
  /**
   * Returns writePacket's result; the channel is never closed here.
   */
  suspend fun run() = channel.writePacket(buffer.copy())
}
