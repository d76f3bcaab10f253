package app.channel.pump

import io.ktor.http.content.OutgoingContent as ContentSource
import io.ktor.http.content.OutgoingContent.WriteChannelContent as ContentWriter
import io.ktor.utils.io.WriterScope

/**
 * Wrapper used for pumping the contents of a [ContentSource] into the channel of a [WriterScope].
 */
class ChannelPumpJob(private val writer: ContentSource) {
  /**
   * Throws ClassCastException when the source is not a ContentWriter.
   */
  suspend fun pump(scope: WriterScope) {
    (writer as ContentWriter).writeTo(scope.channel)
  }
}
