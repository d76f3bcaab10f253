// Stand-in for the GL photo-editing library's resources (resource.ResourceBrush, resource.ImageResource),
// which are not in the tree: a picture the editor draws from. The image resource keeps the bitmap it
// was given and hands it back; nothing is uploaded to GL.
package resource

import android.graphics.Bitmap

abstract class ResourceBrush {
    /** The picture of this resource (the bitmap it was built from). */
    abstract fun textureSource(): Bitmap

    companion object {
        @JvmStatic
        fun toBitmap(resource: ResourceBrush): Bitmap = resource.textureSource()
    }
}

open class ImageResource(@JvmField val bitmap: Bitmap) : ResourceBrush() {
    override fun textureSource(): Bitmap = bitmap
}
