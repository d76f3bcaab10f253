package layers

import android.graphics.Bitmap

/** A layer of the editor that shows a bitmap; pendingUpdate is the bitmap change not drawn yet. */
class ImageLayer {
    var hasBitmap = false
    var pendingUpdate: LayerBitmapUpdate? = null
}

/** A new bitmap for layer, with the one it replaces (null: none). */
class LayerBitmapUpdate(val layer: ImageLayer, val bitmap: Bitmap, val previous: Bitmap?)
