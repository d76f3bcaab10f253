/*
 * Function object that returns the entry for a property key from the tables' component map, shared
 * through INSTANCE.
 */
package metadata.lookup

class ComponentMapLookup : Function2<MetadataTables, PropertyKey, Any?> {
    override fun invoke(p0: MetadataTables, p1: PropertyKey): Any? {
        return p0.getComponentMap().get(p1)
    }

    companion object {
        val INSTANCE = ComponentMapLookup()
    }
}
