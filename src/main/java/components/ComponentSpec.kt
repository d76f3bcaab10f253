package components

import componentbuilder.ComponentBuilder

/**
 * A component the SDK registers: the class it provides, its kind (1: a library version), what it
 * depends on and the factory that makes it (com.bumptech.glide.d_2.s / v build the version ones).
 */
class ComponentSpec(
    val providedClass: Class<*>,
    val kind: Int,
    val dependencies: List<Dependency>,
    val factory: Any?,
) {
    companion object {
        @JvmStatic
        fun builderFor(providedClass: Class<*>): ComponentBuilder = ComponentBuilder(providedClass)
    }
}

/** Makes its component from a value given up front. */
class ConstantFactory(val value: Any?, val kind: Int)

/** A class a component needs; required ones must be present. */
class Dependency(val dependencyClass: Class<*>, val required: Boolean) {
    companion object {
        @JvmStatic
        fun required(dependencyClass: Class<*>): Dependency = Dependency(dependencyClass, true)
    }
}
