/*
 * Fans one source channel out to two sinks chunk by chunk until input ends or both sinks close,
 * then closes both sinks, passing any failure cause on to them.
 */
package app.channel.copy

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.copy
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket

class CopyAndCloseJob(
  private val source: ByteReadChannel,
  private val sink: ByteWriteChannel,
  private val secondarySink: ByteWriteChannel
) {
  suspend fun copy() {
    try {
      // Keep copying while there is input and at least one sink still accepts data.
      while (!source.isClosedForRead && (!sink.isClosedForWrite || !secondarySink.isClosedForWrite)) {
        source.readRemaining(4096L).use { packet ->
          try {
            // Each sink gets its own copy, so the first write does not drain the packet the second
            // write still needs.
            if (!sink.isClosedForWrite) sink.writePacket(packet.copy())
            if (!secondarySink.isClosedForWrite) secondarySink.writePacket(packet.copy())
          } catch (cause: Throwable) {
            source.cancel(cause)
            sink.close(cause)
            secondarySink.close(cause)
          }
        }
      }

      // If the source ended with an error, it is rethrown so the catch below closes both sinks
      // with that cause.
      source.closedCause?.let { throw it }
    } catch (cause: Throwable) {
      sink.close(cause)
      secondarySink.close(cause)
    } finally {
      sink.close()
      secondarySink.close()
    }
  }
}
