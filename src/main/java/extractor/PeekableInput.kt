package extractor

/** Input that can be read ahead without consuming it. */
interface PeekableInput {
    fun peekFully(target: ByteArray, offset: Int, length: Int)

    fun advancePeekPosition(length: Int)

    fun resetPeekPosition()
}
