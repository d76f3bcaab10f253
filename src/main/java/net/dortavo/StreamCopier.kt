package net.dortavo

import channels.copyToStream
import content.ByteArrayContent
import content.Channel
import content.ChannelContent
import content.ContentSource
import content.EmptyContent
import errors.UnsupportedContentException
import io.ktor.utils.io.d
import io.ktor.utils.io.m0_2
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import support.AppScope
import types.TypeInfo

abstract class StreamCopier {
    companion object {
        @JvmField
        val defaultTypes: List<TypeInfo> = listOf(
            TypeInfo.PRIMARY,
            TypeInfo.SECONDARY
        )
    }
}

/**
 * Writes the content into the stream and closes the stream afterwards.
 */
@Throws(IOException::class)
public suspend fun copyTo(source: ContentSource, stream: OutputStream, context: CoroutineContext) {
    // The stream is closed on every path, including when UnsupportedContentException is thrown.
    stream.use {
        when (source) {
            is ByteArrayContent -> stream.write(source.bytes())
            is ChannelContent -> copyToStream(source.channel(), stream, Long.MAX_VALUE)
            is Channel -> {
                // The content is written into a channel in the background and read back into the stream.
                val channel = AppScope.d(context) {
                    // The writer runs concurrently, so copying starts before writing finishes.
                    source.writeTo((this as m0_2).c)
                }.d
                copyToStream(channel, stream, Long.MAX_VALUE)
            }
            is EmptyContent -> {}
            else -> throw UnsupportedContentException(source)
        }
    }
}
