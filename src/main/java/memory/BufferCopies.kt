package memory

import java.nio.ByteBuffer

object BufferCopies {
    /** Copies length bytes of source from sourceOffset into destination at destinationOffset (absolute positions). */
    @JvmStatic
    fun copyTo(source: ByteBuffer, destination: ByteBuffer, sourceOffset: Int, length: Int, destinationOffset: Int) {
        for (index in 0 until length) {
            destination.put(destinationOffset + index, source.get(sourceOffset + index))
        }
    }
}
