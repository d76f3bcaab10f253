// Stand-in for the GL photo-editing library's texture (dravevel.texture.Texture), which is not in the
// tree: an image resource over the bitmap it is given; the GL upload is left out.
package dravevel.texture

import android.content.Context
import android.graphics.Bitmap
import resource.ImageResource

class Texture(val context: Context, bitmap: Bitmap, val config: Int) : ImageResource(bitmap)
