package builders

/**
 * Collects the properties of one object; merge adds another builder's properties to this one
 * (com.bumptech.glide.c_2.m merges the builders of lazy properties by name).
 */
class ObjectBuilder {
    val properties = LinkedHashMap<String, Any?>()

    fun merge(other: ObjectBuilder?) {
        if (other != null) {
            properties.putAll(other.properties)
        }
    }
}
