/*
 * Draws an image loaded by Glide in Compose, with optional slots for its loading, success and
 * failure states. GlideImage first checks for a preview: in inspection mode with a non-zero
 * previewPlaceholder, it draws that resource and stops. Otherwise it calls the requestBuilder and
 * requestOptions lambdas, applies the options and the model, and passes the model, request,
 * modifier and listener to com.bumptech.glide.c, together with a lambda that picks what to draw
 * for each state value it receives. GlideImageWithPlaceholders reuses GlideImage and turns its
 * placeholderRes and errorRes values into the loading and failure slots.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

// Moved here unchanged from CoreUtils.kt, whose other members are library internals that stay out of the build.
@Composable
fun GlideImage(
    imageModel: Any,
    modifier: Modifier = Modifier,
    requestBuilder: @Composable () -> RequestBuilder<*> = { Glide.with(LocalContext.current).asDrawable() },
    requestOptions: @Composable () -> BaseRequestOptions<*> = { RequestOptions() },
    requestListener: RequestListener<*>? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    previewPlaceholder: Int = 0,
    loading: (@Composable (imageState: Any) -> Unit)? = null,
    success: (@Composable (imageState: Any) -> Unit)? = null,
    failure: (@Composable (imageState: Any) -> Unit)? = null
) {
    // In previews, show the placeholder resource instead of loading the image
    if (LocalInspectionMode.current && previewPlaceholder != 0) {
        // The placeholder is shown only in inspection mode and only for a non-zero resource;
        // otherwise previews also go through Glide.
        Image(
            painter = painterResource(previewPlaceholder),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
        // Returning here means requestBuilder and requestOptions are never invoked in a preview
        // that has a placeholder, so no Glide request is built for it.
        return
    }
    // The options are applied before load, so they affect this request.
    val builder = requestBuilder().apply(requestOptions()).load(imageModel)
    // Any state that is neither a bitmap nor a Throwable counts as loading. A null failure or
    // loading slot draws nothing.
    com.bumptech.glide.c(imageModel, builder, modifier, requestListener) { imageState: Any ->
        when (imageState) {
            is ImageBitmap -> if (success != null) {
                // A caller's success slot replaces the default drawing entirely: it receives the
                // ImageBitmap, and alignment, contentScale, alpha and colorFilter are applied only
                // if that slot applies them.
                success(imageState)
            } else {
                // Without a success slot, the bitmap is drawn with the same alignment, scale,
                // alpha, filter and description as the preview placeholder.
                Image(
                    bitmap = imageState,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
            is Throwable -> failure?.invoke(imageState)
            else -> loading?.invoke(imageState)
        }
    }
}

/**
 * Each slot tests its value against ImageBitmap, ImageVector and Painter in that order and draws
 * the first match with the image's own alignment, scale, alpha and filter. The state handed to the
 * slots is ignored, so one placeholder stays for every loading state. For example, placeholderRes
 * = painterResource(id) takes the Painter branch, while a bare Int resource id matches none. The
 * defaults for requestBuilder, requestOptions and previewPlaceholder equal GlideImage's, so
 * leaving them out behaves as GlideImage does.
 */
@Composable
fun GlideImageWithPlaceholders(
    imageModel: Any,
    modifier: Modifier = Modifier,
    requestBuilder: @Composable () -> RequestBuilder<*> = { Glide.with(LocalContext.current).asDrawable() },
    requestOptions: @Composable () -> BaseRequestOptions<*> = { RequestOptions() },
    requestListener: RequestListener<*>? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    placeholderRes: Any? = null,
    errorRes: Any? = null,
    previewPlaceholder: Int = 0
) {
    // Leaving success null lets GlideImage draw the loaded bitmap itself. A placeholder or error
    // value that is null or of any other type draws nothing.
    GlideImage(
        imageModel = imageModel,
        modifier = modifier,
        requestBuilder = requestBuilder,
        requestOptions = requestOptions,
        requestListener = requestListener,
        alignment = alignment,
        contentScale = contentScale,
        contentDescription = contentDescription,
        alpha = alpha,
        colorFilter = colorFilter,
        previewPlaceholder = previewPlaceholder,
        loading = { _ ->
            when (placeholderRes) {
                is ImageBitmap -> Image(
                    bitmap = placeholderRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
                is ImageVector -> Image(
                    imageVector = placeholderRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
                is Painter -> Image(
                    painter = placeholderRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
        },
        success = null,
        failure = { _ ->
            when (errorRes) {
                is ImageBitmap -> Image(
                    bitmap = errorRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
                is ImageVector -> Image(
                    imageVector = errorRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
                is Painter -> Image(
                    painter = errorRes,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
        }
    )
}
