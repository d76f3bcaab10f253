// Stand-in for the GL photo-editing library's render step (step.RenderStep), which is not in the tree:
// what the renderer calls on a filter (the project's RenderPipeline is one).
package step

import ads.geometry.Dimensions
import java.nio.FloatBuffer

interface RenderStep {
    suspend fun applyFrame(frameBuffer: Int): Int
    suspend fun draw(pos: FloatBuffer, uv: FloatBuffer, other: FloatBuffer)
    suspend fun release()
    suspend fun onSurfaceChanged()
    suspend fun isEnabled(): Boolean
    suspend fun getDefaultId(): Int
    suspend fun resize(newSize: Dimensions)
}
