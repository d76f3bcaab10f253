package net.cytalix

import bodyencoding.ChannelEncoder
import bodyencoding.ChannelEncoderProvider
import bytesencoding.ByteEncoder
import eq.j_2
import io.ktor.utils.io.h0_2
import java.nio.charset.Charset
import typeinfo.a_2

// Converts each collected value with the given charset, type and content and passes the result on to next
class ByteCollector(
    @JvmField val next: j_2<Any?>,
    @JvmField val charset: Charset,
    @JvmField val typeInfo: a_2,
    @JvmField val content: h0_2,
    @JvmField val mode: Int
) : j_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 casts to ChannelEncoder, any other mode casts to ByteEncoder; a value of the
        // wrong type throws ClassCastException.
        when (mode) {
            0 -> next.emit((value as ChannelEncoder).encode(charset, typeInfo, content))
            else -> next.emit(((value as ChannelEncoderProvider) as ByteEncoder).encode(charset, typeInfo, content))
        }
    }
}
