package media

/** A byte array read from a position. */
class ParsableBytes(size: Int) {
    @JvmField val data = ByteArray(size)
    private var position = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    fun skipBytes(count: Int) {
        position += count
    }

    fun readUnsignedInt24(): Int {
        val value = (data[position].toInt() and 0xFF shl 16) or (data[position + 1].toInt() and 0xFF shl 8) or (data[position + 2].toInt() and 0xFF)
        position += 3
        return value
    }

    /** Four bytes of seven bits each. */
    fun readSynchsafeInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 7) or (data[position++].toInt() and 0x7F) }
        return value
    }
}

/** Facts of the platform. */
object Util {
    @JvmField val SDK_INT = android.os.Build.VERSION.SDK_INT
}
