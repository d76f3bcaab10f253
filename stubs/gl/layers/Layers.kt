// Stand-ins for the GL photo-editing library's layer types as the layers package names them
// (layers.ImageLayer = layer.ImageLayer), and the pending bitmap update of a layer, which are not in the
// tree: the update holds the layer and the bitmap to upload on the GL thread (the upload is left out).
package layers

import android.graphics.Bitmap

typealias ImageLayer = layer.ImageLayer

class LayerBitmapUpdate(val layer: layer.ImageLayer, val bitmap: Bitmap, val completion: Any?)
