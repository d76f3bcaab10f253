package pool

/** Lends reusable arrays: get(class, size) takes one of at least size, put gives it back. */
interface BufferPool {
    fun get(arrayClass: Class<*>, size: Int): Any

    fun put(array: Any)
}

/** Makes a new object for a pool. */
interface ObjectFactory {
    fun create(): Any
}
