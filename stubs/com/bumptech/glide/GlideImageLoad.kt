// Stand-in for the loading step of a Compose image library built on Glide, which no registry here
// serves: app/util/GlideImages.kt (GlideImage) calls it as com.bumptech.glide.c. It runs the Glide
// request off the main thread and hands content the loaded ImageBitmap, the Throwable of a failed
// load, or Unit while the load runs; a new key starts a new load.
@file:JvmName("GlideImageLoad")

package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.RequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
@Composable
fun c(
    recomposeKey: Any?,
    builder: RequestBuilder<*>,
    modifier: Modifier,
    listener: RequestListener<*>?,
    content: @Composable (Any) -> Unit,
) {
    val state = remember(recomposeKey) { mutableStateOf<Any>(Unit) }
    LaunchedEffect(recomposeKey) {
        state.value = withContext(Dispatchers.IO) {
            try {
                val request = if (listener == null) builder else
                    (builder as RequestBuilder<Any>).addListener(listener as RequestListener<Any>)
                when (val image = request.submit().get()) {
                    is Bitmap -> image.asImageBitmap()
                    is Drawable -> image.toBitmap().asImageBitmap()
                    else -> IllegalStateException("Not an image: $image")
                }
            } catch (failure: Throwable) {
                failure
            }
        }
    }
    Box(modifier) { content(state.value) }
}
