// Stand-in for the GL photo-editing library's size helper (dravevel.util.toSize), which is not in the
// tree: the size of a resource is the size of its bitmap.
package dravevel.util

import ads.geometry.Dimensions
import resource.ResourceBrush

fun ResourceBrush.toSize(): Dimensions = textureSource().let { Dimensions(it.width, it.height) }
