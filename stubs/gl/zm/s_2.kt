// Stand-in for the GL photo-editing library's layer key (zm.s_2), which is not in the tree: an int id
// (c) that keys the rendered layers and the framebuffer inputs of a render step.
package zm

data class s_2(@JvmField val c: Int)
