package app.home.actions

import android.graphics.BitmapFactory
import app.home.components.ItemPosition
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class LoadBitmapTask(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke(): Any? {
        return model.generation.fromBitmap(
            run {
                val uri = position.let {
                    e_2.x(model, it)
                }.tempImageUri
                val context = model.context
                // A failed open or decode is logged and yields null, so fromBitmap receives null
                // rather than the call throwing.
                try {
                    BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
            }
        )
    }
}
