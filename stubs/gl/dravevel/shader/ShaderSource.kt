// Stand-in for the GL photo-editing library's shader source (dravevel.shader.ShaderSource), which is
// not in the tree: vertex and fragment source, and the handler the program reports on; no inputs.
package dravevel.shader

import android.os.Handler
import shader.ShaderConfig

class ShaderSource(vertexShader: String, fragmentShader: String, val handler: Handler) :
    ShaderConfig(vertexShader, fragmentShader, emptyList())
