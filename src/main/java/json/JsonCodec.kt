package json

import com.squareup.moshi.Moshi

/** The shared Moshi instance that session records are read with. */
object JsonCodec {
    @JvmField val instance: Moshi = Moshi.Builder().build()
}
