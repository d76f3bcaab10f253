// Stand-in for the GL photo-editing library's capability base (capability.EditorCapability), which is
// not in the tree: a step applied to the editor host; each capability overrides apply.
package capability

abstract class EditorCapability(@JvmField val host: f0.a_2) {
    abstract suspend fun apply(): Any?
}
