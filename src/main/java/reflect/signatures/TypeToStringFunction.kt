/*
 * Exposes typeToString as a reusable Function1 over reflection Type values through the shared
 * INSTANCE.
 */
package reflect.signatures

import java.lang.reflect.Type

class TypeToStringFunction : Function1<Type, String> {
    override fun invoke(p0: Type): String {
        return typeToString(p0)
    }

    companion object {
        val INSTANCE = TypeToStringFunction()
    }
}
