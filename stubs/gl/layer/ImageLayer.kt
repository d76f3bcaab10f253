// Stand-in for the GL photo-editing library's image layers, which are not in the tree: a layer of the
// rendered graph with its id and the resource it shows (replaced when the brush paints on it).
package layer

import resource.ResourceBrush

open class ImageLayerBase(@JvmField val layerId: Int, @JvmField var resource: ResourceBrush)

class ImageLayer(layerId: Int, resource: ResourceBrush) : ImageLayerBase(layerId, resource)
