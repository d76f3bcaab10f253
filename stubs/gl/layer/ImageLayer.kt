// Stand-in for the GL photo-editing library's image layers, which are not in the tree: a layer of the
// rendered graph with its id and the resource it shows (replaced when the brush paints on it).
package layer

import resource.ResourceBrush

open class ImageLayerBase(@JvmField val layerId: Int, @JvmField var resource: ResourceBrush) {
    /** Set once a bitmap was handed to the layer; pendingUpdate is the update to apply on the GL thread. */
    @JvmField var hasBitmap: Boolean = false
    @JvmField var pendingUpdate: Any? = null
}

class ImageLayer(layerId: Int, resource: ResourceBrush) : ImageLayerBase(layerId, resource)
