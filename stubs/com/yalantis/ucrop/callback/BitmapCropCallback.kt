// Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): the crop result callback.
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
