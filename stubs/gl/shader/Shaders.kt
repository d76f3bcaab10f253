// Stand-ins for the GL photo-editing library's shader description (shader.ShaderConfig,
// shader.ShaderInput), which are not in the tree: the two sources of a program and its named inputs.
package shader

import dravevel.input.Value

abstract class ShaderInput(val name: String, var value: Value) {
    var location: Int = -1
    abstract fun linkLocation(programId: Int)
    /** Hands the current value to GL (left out in this stand-in). */
    open fun update() {}
}

open class ShaderConfig(
    val vertexShaderSource: String,
    val fragmentShaderSource: String,
    val attributes: List<ShaderInput>
)
