package app.home.actions

import android.graphics.BitmapFactory
import app.home.components.ItemPosition
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The enhance request of the image at position: its bitmap, decoded from its uri. */
internal class LoadBitmapTask(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke(): Any? {
        val uri = e_2.imageAt(model, position).tempImageUri
        val context = model.application
        // A failed open or decode is logged and yields null, so the enhance function receives
        // null rather than the call throwing.
        val bitmap = try {
            context.contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        return suspendCoroutineUninterceptedOrReturn { c -> model.networkUseCase.enhanceImageUseCase.invoke(bitmap, c) }
    }
}
