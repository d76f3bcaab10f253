/*
 * Collects a provided class, kind, factory and dependencies, then freezes them into a
 * ComponentSpec. build copies the list, so dependencies added later miss earlier specs.
 */
package componentbuilder

import components.ComponentSpec
import components.Dependency

/** Builds a components.ComponentSpec. */
class ComponentBuilder(val providedClass: Class<*>) {
    var kind = 0
    var factory: Any? = null
    private val dependencies = ArrayList<Dependency>()

    fun add(dependency: Dependency) {
        dependencies.add(dependency)
    }

    fun build(): ComponentSpec = ComponentSpec(providedClass, kind, dependencies.toList(), factory)
}
