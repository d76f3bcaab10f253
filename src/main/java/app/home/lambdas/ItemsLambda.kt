package app.home.lambdas

/**
 * List kinds (1, 2, 3) hand back [items]; every other kind reads the item at the given index and yields null.
 */
class ItemsLambda(
    val items: List<*>,
    val kind: Int,
) : Function1<Any, Any?> {

    /**
     * List kinds ignore the argument's contents; any other kind needs a numeric index.
     */
    override fun invoke(index: Any): Any? = when (kind) {
        1, 2, 3 -> mapItems(index as List<*>)
        else -> {
            // The lookup throws on an out-of-range index; the content type is always null.
            invokeAt((index as Number).toInt())
            null
        }
    }

    fun mapItems(list: List<*>): List<*> = items

    fun invokeAt(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE") val k = items[index]
        return null
    }
}
