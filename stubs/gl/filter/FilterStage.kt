// Stand-in for the GL photo-editing library's filter stage (filter.FilterStage), which is not in the
// tree: runs a shader program (the project's dravevel.input.ShaderProgram, held untyped here) over its
// input textures into an output of the given size. This stand-in draws nothing: process hands back the
// texture of input 0 as its output.
package filter

import ads.geometry.Dimensions
import java.nio.FloatBuffer
import zm.s_2

class FilterStage(var size: Dimensions, val program: Any, val passes: Int) {
    suspend fun initialize(position: FloatBuffer, texture: FloatBuffer) {}

    suspend fun process(frameBuffer: Int, inputs: Map<s_2, Int>, keep: Boolean): Int = inputs[s_2(0)] ?: -1

    suspend fun present(newSize: Dimensions) {
        size = newSize
    }

    suspend fun resize(newSize: Dimensions) {
        size = newSize
    }

    suspend fun release() {}

    suspend fun onSurfaceChanged() {}
}
