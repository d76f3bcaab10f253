/*
 * Returns a class's array element type. For non-array classes, getComponentType gives null.
 */
package reflect.signatures

class ComponentTypeFunction : Function1<Class<*>, Class<*>?> {
    override fun invoke(p0: Class<*>): Class<*>? {
        return p0.getComponentType()
    }

    companion object {
        val INSTANCE = ComponentTypeFunction()
    }
}
