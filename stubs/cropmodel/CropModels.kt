// Stand-ins for uCrop's ImageState and CropParameters (com.yalantis:ucrop, not served on Maven
// Central), as app/actions/CropStateCallback (kind 12) builds them for the crop task.
package cropmodel

import android.graphics.Bitmap
import android.graphics.RectF

class CropImageState(val cropRect: RectF, val currentImageRect: RectF, val currentScale: Float, val currentAngle: Float)

class CropSettings(
    val maxResultImageSizeX: Int,
    val maxResultImageSizeY: Int,
    val compressFormat: Bitmap.CompressFormat,
    val imageInputPath: String?,
    val imageOutputPath: String?,
    val exifInfo: Any?
)
