// Stand-in for the GL photo-editing library's shader source (glsl.ShaderSource), which is not in the
// tree: vertex and fragment source with the program's inputs.
package glsl

import shader.ShaderConfig
import shader.ShaderInput

class ShaderSource(vertex: String, fragment: String, inputs: List<ShaderInput>) :
    ShaderConfig(vertex, fragment, inputs)
