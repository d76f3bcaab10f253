/*
 * Wraps names longer than one character as descriptors, so "a/B" becomes "La/B;", while "I" stays
 * "I".
 */
package metadata.lookup

class ToJvmDescriptor : Function1<String, String> {
    override fun invoke(p0: String): String {
        if (p0.length > 1) {
            return "L" + p0 + ";"
        }
        return p0
    }

    companion object {
        val INSTANCE = ToJvmDescriptor()
    }
}
