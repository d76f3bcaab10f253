package symbol

/** A named marker value (NULL, UNINITIALIZED, DONE: com.bumptech.glide.d_2 holds them). */
class Marker(@JvmField val name: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$name>"
}
