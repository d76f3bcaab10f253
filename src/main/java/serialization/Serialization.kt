package serialization

/** Reads the values of a recorded stream in order. */
interface BinaryReader {
    fun readInt(): Int

    fun readFloat(): Float

    fun readString(): String

    fun readValue(): Any?

    fun readBytes(size: Int): ByteArray

    fun readText(length: Int): String
}

/** Reads one record from a stream. */
interface Deserializer {
    fun deserialize(reader: BinaryReader): Any?
}
