/*
 * Function object that returns the entry for a property key from the tables' field map, shared
 * through INSTANCE.
 */
package metadata.lookup

class FieldMapLookup : Function2<MetadataTables, PropertyKey, Any?> {
    override fun invoke(p0: MetadataTables, p1: PropertyKey): Any? {
        return p0.getFieldMap().get(p1)
    }

    companion object {
        val INSTANCE = FieldMapLookup()
    }
}
