/*
 * Draws images in Compose by one of two paths: an Android Bitmap goes to BitmapImage, which
 * converts it with asImageBitmap and draws it with Image, while any other model, URL strings
 * included, goes to Coil's AsyncImage. The invoke operator, DisplayImage and the model overload of
 * load all lead into these two paths, with content scale defaulting to Fit. RemoteImage calls
 * AsyncImage directly and is the only entry that can add a colour filter. The drawable overload
 * works from a resource id instead.
 */
package app.ui.actions

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Draws an image from a URL, a Uri, a file, a bitmap or a drawable resource, in the forms its
 * callers use: ImageLoader(url, ...), load(model = ...), load(drawable = ...), RemoteImage(url, ...),
 * DisplayImage(bitmap = ...), BitmapImage(inputImage = ...).
 */
object ImageLoader {
    @Composable
    operator fun invoke(
        url: String,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) = load(url, contentDescription, modifier, contentScale)

    @Composable
    fun load(
        model: Any?,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) {
        // The type test picks the path: a Bitmap is drawn here in the same composition, and
        // anything else, null included, is handed to Coil to load.
        if (model is Bitmap) {
            BitmapImage(model, contentDescription, modifier, contentScale)
        } else {
            AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
        }
    }

    @Composable
    fun load(
        drawable: Int,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        filterQuality: FilterQuality = FilterQuality.Low
    ) {
        // painterResource yields a BitmapPainter for raster resources, and only then is the
        // painter rebuilt from ImageBitmap.imageResource so that filterQuality applies; vector and
        // other painters are drawn as returned.
        val painter = painterResource(drawable)
        Image(
            painter = if (painter is BitmapPainter) BitmapPainter(ImageBitmap.imageResource(drawable), filterQuality = filterQuality) else painter,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }

    @Composable
    fun RemoteImage(
        url: String,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null
    ) {
        AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale, colorFilter = colorFilter)
    }

    @Composable
    fun DisplayImage(
        bitmap: Bitmap,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) = BitmapImage(bitmap, contentDescription, modifier, contentScale)

    @Composable
    fun BitmapImage(
        inputImage: Bitmap,
        contentDescription: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) {
        Image(
            bitmap = inputImage.asImageBitmap(),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
