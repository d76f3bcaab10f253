/*
 * Builds textures from the model's source and mask bitmaps using its GL context and config. Load
 * and update operations run on the lazy model before the mask texture and model go to the masking
 * setup step.
 */
package app.melbera.masking

import android.content.Context
import android.graphics.Bitmap
import app.editor.capability.MaskingSetupCapability
import app.editor.operation.LoadTextureOperation
import app.editor.operation.UpdateTextureOperation
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import dravevel.texture.Texture
import dravevel.util.toSize

suspend fun processBitmapCoroutine(
    model: PLMaskingViewModel,
    sourceBitmap: Bitmap
) {
    Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)

    // The context is cast to Context; any other type throws ClassCastException.
    val sourceTexture = with(model.glContext) {
        Texture(context as Context, sourceBitmap, config)
    }

    LoadTextureOperation(model.getLazyModel(), sourceTexture).apply()

    sourceTexture.toSize().scaleTo(model.mode)

    val maskBitmap = model.maskBitmap
    val maskTexture = with(model.glContext) {
        Texture(context as Context, maskBitmap, config)
    }
    UpdateTextureOperation(model.getLazyModel(), sourceTexture).apply()

    MaskingSetupCapability(
        model.getLazyModel(), maskTexture, model
    ).apply()
}
