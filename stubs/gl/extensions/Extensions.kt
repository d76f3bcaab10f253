// Stand-ins for the GL photo-editing library's extensions (extensions.*), which are not in the tree:
// an empty input list for a shader source, and the size of a resource (its bitmap's size).
package extensions

import ads.geometry.Dimensions
import resource.ResourceBrush
import shader.ShaderInput

fun emptyValue(): List<ShaderInput> = emptyList()

fun ResourceBrush.toSize(): Dimensions = textureSource().let { Dimensions(it.width, it.height) }
