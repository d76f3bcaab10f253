package id3

import com.google.android.exoplayer2.metadata.Metadata

/** Decides which frames of an ID3 tag are kept without content. */
fun interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}

/** Decodes one ID3 tag of size bytes from data. */
open class Id3Decoder(val framePredicate: FramePredicate?) {
    open fun decode(size: Int, data: ByteArray): Metadata? = null
}
