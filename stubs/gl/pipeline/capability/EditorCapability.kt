// Stand-in for the GL photo-editing library's capability base as the pipeline package names it
// (pipeline.capability.EditorCapability), which is not in the tree: apply runs the capability's process.
package pipeline.capability

abstract class EditorCapability(@JvmField val host: f0.a_2) {
    abstract suspend fun process()

    suspend fun apply() = process()
}
