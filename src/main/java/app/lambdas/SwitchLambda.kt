/*
 * Bundles many unrelated zero-argument callbacks into one Function0 class. Each instance holds an
 * untyped payload and a case number, and invoke picks a branch by that number and casts the
 * payload to the type that branch expects, so a payload of the wrong type fails with a
 * ClassCastException only when the lambda is run. Cases 3 and 4 go through decode, which turns an
 * image source into a drawable: either a BitmapFactory decode with sampling, density scaling and
 * EXIF correction, or a Movie-based animated decode. Cases 9 and 11 go through invokeInt, and
 * cases 7, 10, 12, 13 and 15 go through invokeUnit. Any case number above 28 falls into the
 * type-parameter branch.
 */
package app.lambdas

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope

import analytics.SessionHolder

import anim.ValueSource
import anim.ValueState

import callbacks.CallbackHost
import callbacks.CallbackLambda

import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import com.valrebex.home.screens.styles.SelectStyleViewModel
import com.mirator.aiart.ui.activity.ImagineActivity

import components.ComponentHost

import engineio.EngineFactories

import enums.EnumOrdinals

import headers.HeaderContainer

import holders.ResultHolder

import imagedecode.BitmapSourceDecoder
import imagedecode.DecodedImage
import imagedecode.ErrorTrackingSource
import imagedecode.ExifMimeTypes
import imagedecode.ExifOrientation
import imagedecode.ExifStreamWrapper
import imagedecode.ExifTransforms
import imagedecode.FrameDelayFixingSource
import imagedecode.GifMovieDecoder
import imagedecode.ResourceSourceMetadata

import imagedrawable.MovieAnimatedDrawable

import imageloading.ImagePainterState

import imageopacity.PixelOpacityMode

import imagerequest.LoadRequest

import imageutil.AnimationCallbacks
import imageutil.DimensionUtils

import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation

import java.net.URL

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.LogUtils

import modules.DispatcherModule

import packetio.PacketWrites

import packets.PacketBuilder

import provider.ValueProvider

import reflection.DescriptorUtils
import reflection.Property0Getter
import reflection.Property0Impl
import reflection.Property1Getter
import reflection.Property1Impl
import reflection.Property2Getter
import reflection.Property2Impl
import reflection.ReflectedDeclaration
import reflection.TypeImpl
import reflection.TypeParameterImpl

import remixmodes.RemixModeToggleEvent

import selection.SelectedItemsHolder

import session.SessionMetadata

import snapping.SnappingFlingBehavior
import snapping.SnappingItemInfo
import snapping.SnappingLayoutInfo

import styles.StyleToggleEvent

import wrapper.SourceWrapper

/**
 * Both fields are fixed at construction and decide everything invoke does; Lambda(0) declares the
 * arity as zero to match Function0.
 */
class SwitchLambda(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Side-effect cases return Unit, so a caller that needs a value must know which case number it
     * built the lambda with.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 injects a script into the held web view; when the view has no URL, the domain
            // check is skipped and the script is injected directly.
            0 -> with(payload as ClientHolder) {
                val webView = clarityWebView
                var uri: URL? = null

                if (webView.url != null) {
                    val url = webView.url!!
                    val allowedDomains = clarityInfoHelper.getAllowedDomains()
                    var isAllowedUrl = false
                    try {
                        // The URL constructor throws for text it cannot parse or for an unknown
                        // protocol; the error is only logged and uri stays null.
                        uri = URL(url)
                    } catch (ex: Exception) {
                        LogUtils.logError("Failed to parse URL $url because of $ex.")
                    }

                    uri?.let {
                        val host = it.host
                        // URL.protocol gives the scheme without the colon, so a local page
                        // compares equal to "file".
                        val scheme = it.protocol
                        // Any one of five conditions admits the page: a listed host, a "*" entry
                        // in the list, the file scheme, the app-assets host, or localhost.
                        isAllowedUrl =
                            allowedDomains.contains(host)
                                    || allowedDomains.contains("*")
                                    || scheme == "file"
                                    || host == "appassets.androidplatform.net"
                                    || host == "localhost"
                    } ?: run {
                        isAllowedUrl = true
                    }
                    // return@with leaves only the with block, so invoke still returns Unit and
                    // nothing is logged or loaded for a rejected page.
                    if (!isAllowedUrl) return@with Unit
                }

                LogUtils.logInfo("Inject Clarity JS script into webview #${webView.uniqueDrawingId} with url ${webView.url}.")
                // The "javascript:" prefix makes loadUrl run the script inside the current page
                // instead of navigating away from it.
                webView.loadUrl("javascript:$chooseInjectionJsScript")
                Unit
            }
            1 -> {
                // Case 1 stores the custom user id only while a session instance exists; with no
                // session, the id is dropped without any error.
                val controller = SessionHolder.instance
                if (controller != null) {
                    val customUserId = payload as String
                    (controller.metadata as SessionMetadata).customUserId = customUserId
                }
                Unit
            }
            2 -> (payload as ImagePainterState).request.value as LoadRequest
            3 -> decode()
            4 -> decode()
            // Case 5 needs the payload to be a ValueState holding a Number; the value is widened
            // or narrowed to Float.
            5 -> (((payload as ValueSource) as ValueState).value as Number).toFloat()
            6 -> SourceWrapper((payload as ValueProvider).source)
            7 -> {
                invokeUnit()
                Unit
            }
            8 -> CallbackLambda(payload as CallbackHost, 0)
            9 -> invokeInt()
            10 -> {
                invokeUnit()
                Unit
            }
            11 -> invokeInt()
            12 -> {
                invokeUnit()
                Unit
            }
            13 -> {
                invokeUnit()
                Unit
            }
            14 -> CallbackLambda(payload as ComponentHost, 1)
            15 -> {
                invokeUnit()
                Unit
            }
            16 -> with(payload as ComponentActivity) {
                viewModelStore
            }
            17 -> {
                val layoutInfo = payload as SnappingLayoutInfo
                // Case 17 returns the last visible item whose offset is at or before its snap
                // offset, or null for an empty list or when no item qualifies. For example, with
                // offsets -120, 80 and 300 and a snap offset of 0 for each, only the first item
                // qualifies and is returned.
                layoutInfo.lazyListState.layoutInfo.visibleItemsInfo.asSequence()
                    .map { SnappingItemInfo(it) }
                    .lastOrNull { visibleItem ->
                        visibleItem.lazyListItem.offset <= layoutInfo.snapOffsetForItem(layoutInfo, visibleItem)
                    }
            }
            18 -> {
                // Only the presence of the module's dispatchers is checked; the IO dispatcher is used directly.
                (payload as DispatcherModule).dispatchers!!
                // limitedParallelism(4) gives a view of the shared IO pool that runs at most four
                // tasks at the same time.
                Dispatchers.IO.limitedParallelism(4)
            }
            19 -> EngineFactories.create((payload as io.ktor.client.engine.cio.f_2).b)
            20 -> (payload as ResultHolder).result
            21 -> {
                val bytes = payload as ByteArray
                val builder = PacketBuilder()
                // The builder is closed only on failure and the error is then rethrown; on success
                // the built packet is returned and the builder is not closed here.
                try {
                    PacketWrites.writeFully(builder, bytes)
                    builder.build()
                } catch (e: Throwable) {
                    builder.close()
                    throw e
                }
            }
            22 -> {
                val entries = (payload as HeaderContainer).entries
                // A LinkedHashSet sized to the entry count keeps header names in entry order and
                // drops repeats, so keys "A", "b", "A" give [A, b].
                val keys = LinkedHashSet<String>(entries.size)
                for (i in 0 until entries.size) {
                    keys.add(entries.key(i).toString())
                }
                keys
            }
            @Suppress("UNCHECKED_CAST")
            23 -> com.bumptech.glide.e_2.Q(payload as Array<Any?>)
            24 -> (payload as Iterable<*>).iterator()
            25 -> DescriptorUtils.resolve((payload as ReflectedDeclaration).declarationDescriptor())
            26 -> Property0Getter(payload as Property0Impl)
            27 -> Property1Getter(payload as Property1Impl)
            28 -> Property2Getter(payload as Property2Impl)
            else -> (payload as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
        }
    }

    /**
     * Case 3 decodes through BitmapFactory; every other case number that reaches this method is
     * handled as a Movie-based animated decode.
     */
    fun decode(): DecodedImage {
        return when (caseIndex) {
            3 -> {
                val decoder = payload as BitmapSourceDecoder
                val options = BitmapFactory.Options()
                val imageSource = decoder.source
                // ErrorTrackingSource keeps any exception thrown by the underlying source. The
                // code checks for it after each read and rethrows it, so a source failure is
                // reported rather than producing a null or partial bitmap.
                val safeSource = ErrorTrackingSource(imageSource.openSource())
                val bufferedSource = kotlin.jvm.internal.p_2.u(safeSource)
                options.inJustDecodeBounds = true
                // The first pass reads only the header, through a peek, so the bytes are still
                // there for the EXIF read and the real decode; it fills outWidth, outHeight and
                // outMimeType.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Policy ordinal 0 ignores EXIF, 1 reads it only for mime types in
                // ExifMimeTypes.SUPPORTED, and 2 always reads it.
                val respectExif = when (EnumOrdinals.ordinal(decoder.exifPolicy)) {
                    0 -> false
                    1 -> outMimeType != null && outMimeType in ExifMimeTypes.SUPPORTED
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (respectExif) {
                    // The EXIF header is also read through a peek, so the buffered stream is not
                    // consumed before the final decode.
                    val exifInterface = ExifInterface(ExifStreamWrapper(bufferedSource.peek().inputStream()))
                    ExifOrientation(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    ExifOrientation.NONE
                }
                safeSource.exception?.let { throw it }
                options.inMutable = false
                val config = decoder.options
                if (Build.VERSION.SDK_INT >= 26) {
                    config.colorSpace?.let { options.inPreferredColorSpace = it }
                }
                options.inPremultiplied = config.premultipliedAlpha
                var requestedConfig = config.config
                val exifOrientation = exifData.rotationDegrees
                val exifIsFlipped = exifData.isFlipped
                // A flip or rotation is applied later by drawing into a new bitmap with a Canvas.
                // When that is needed and no config was requested, or the check on the requested
                // config passes, ARGB_8888 is used instead.
                if ((exifIsFlipped || exifOrientation > 0) &&
                    (requestedConfig == null || com.bumptech.glide.f_2.V(requestedConfig))
                ) {
                    requestedConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG, which has no alpha channel, and it halves pixel
                // memory from 4 bytes to 2.
                if (config.allowRgb565 && requestedConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    requestedConfig = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source that decodes as RGBA_F16 keeps that config unless
                // a hardware bitmap was requested.
                options.inPreferredConfig = when {
                    Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE -> Bitmap.Config.RGBA_F16
                    else -> requestedConfig
                }
                val input = imageSource.sourceMetadata()
                val context = config.context
                val size = config.size
                // For resource sources whose size passes the check, no sampling is done; the
                // platform scales from the resource density to the screen density.
                if (input is ResourceSourceMetadata && com.bumptech.glide.c_2.l(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = input.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degree orientations, width and height are swapped so the
                    // target is compared with the image's size after rotation.
                    val isRotated = exifOrientation == 90 || exifOrientation == 270
                    val srcWidth = if (isRotated) options.outHeight else options.outWidth
                    val srcHeight = if (isRotated) options.outWidth else options.outHeight
                    val dstWidth = if (com.bumptech.glide.c_2.l(size)) srcWidth else DimensionUtils.toPx(size.width, config.scale)
                    val dstHeight = if (com.bumptech.glide.c_2.l(size)) srcHeight else DimensionUtils.toPx(size.height, config.scale)
                    // highestOneBit rounds each ratio down to a power of two. For a 4000x3000
                    // source and a 1500x1000 target: 4000/1500 = 2 gives 2, and 3000/1000 = 3 also
                    // gives 2.
                    val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample size and 1 the larger. coerceAtLeast(1)
                    // matters because a source smaller than the target gives a ratio of 0, and
                    // highestOneBit(0) is 0.
                    val sampleSize = when (EnumOrdinals.ordinal(config.scale)) {
                        0 -> minOf(widthInSampleSize, heightInSampleSize)
                        1 -> maxOf(widthInSampleSize, heightInSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)
                    options.inSampleSize = sampleSize
                    val requestedWidth = dstWidth / (srcWidth / sampleSize.toDouble())
                    val requestedHeight = dstHeight / (srcHeight / sampleSize.toDouble())
                    // This is the scale still needed after sampling. In the example above:
                    // 1500/(4000/2) = 0.75 and 1000/(3000/2) ≈ 0.667, so ordinal 0 gives 0.75 and
                    // ordinal 1 gives 0.667.
                    var scale = when (EnumOrdinals.ordinal(config.scale)) {
                        0 -> maxOf(requestedWidth, requestedHeight)
                        1 -> minOf(requestedWidth, requestedHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With allowInexactSize, the image is never scaled up; a scale above 1.0 is
                    // lowered to 1.0.
                    if (config.allowInexactSize && scale > 1.0) {
                        scale = 1.0
                    }
                    options.inScaled = scale != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
                    // Int.MAX_VALUE keeps the most precision in the ratio: for a scale of 0.75,
                    // inDensity is MAX_VALUE and inTargetDensity is about 0.75 of it.
                    if (options.inScaled) {
                        if (scale > 1.0) {
                            options.inDensity = com.bumptech.glide.d_2.I(Int.MAX_VALUE / scale)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = com.bumptech.glide.d_2.I(Int.MAX_VALUE * scale)
                        }
                    }
                } else {
                    // When the bounds pass could not read a size, the image is decoded at full
                    // size with no sampling or scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // This second decode consumes the buffered stream, and use closes it afterwards
                // even if decodeStream throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                safeSource.exception?.let { throw it }
                var bitmap: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Setting the bitmap density to the screen density keeps BitmapDrawable from
                // scaling it again when it is drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (exifIsFlipped || exifOrientation > 0) {
                    val matrix = Matrix()

                    // Rotation pivots on the center, so the mapped bounds can start off-origin. A
                    // 400x300 bitmap rotated 90 degrees maps to left 50, top -50, and translating
                    // by (-50, 50) moves it into the 300x400 target.
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f

                    if (exifIsFlipped) matrix.postScale(-1f, 1f, centerX, centerY)
                    if (exifOrientation > 0) matrix.postRotate(exifOrientation.toFloat(), centerX, centerY)

                    val newBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(newBounds)
                    if (newBounds.left != 0f || newBounds.top != 0f) matrix.postTranslate(-newBounds.left, -newBounds.top)

                    val newBitmap =
                        if (exifOrientation == 90 || exifOrientation == 270) Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        else Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(newBitmap)
                    canvas.drawBitmap(bitmap, matrix, ExifTransforms.PAINT)
                    // The source bitmap is recycled once it has been drawn into the new one, and
                    // nothing reads it after that.
                    bitmap.recycle()
                    bitmap = newBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is flagged as sampled when the decode was subsampled or
                // density-scaled, so it may be smaller than the original image.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodedImage(drawable, isSampled)
            }
            else -> {
                val data = payload as GifMovieDecoder
                val imageSource = data.source
                // When a minimum frame delay is required, the source is wrapped in
                // FrameDelayFixingSource before Movie reads it.
                val source = if (data.enforceMinimumFrameDelay) {
                    kotlin.jvm.internal.p_2.u(FrameDelayFixingSource(imageSource.openSource()))
                } else {
                    imageSource.openSource()
                }
                // Movie reads the whole stream, and use closes the source even on failure.
                val decoder = source.use { Movie.decodeStream(it.inputStream()) }
                // A null movie or one with a zero dimension fails with an IllegalStateException.
                check(decoder != null && decoder.width() > 0 && decoder.height() > 0) { "Failed to decode GIF." }
                val options = data.options
                // An opaque movie may use RGB_565. HARDWARE is replaced by ARGB_8888 because
                // frames are drawn with a Canvas, which cannot draw into hardware bitmaps.
                val config = when {
                    decoder.isOpaque && options.allowRgb565 -> Bitmap.Config.RGB_565
                    Build.VERSION.SDK_INT >= 26 && options.config == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
                    else -> options.config
                }
                val drawable = MovieAnimatedDrawable(decoder, config, options.scale)
                // The repeat count defaults to -1 when the parameter is absent, and any value
                // below -1 is rejected with an IllegalArgumentException.
                val repeatCount = options.parameters.value("coil#repeat_count") as Int? ?: -1
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.repeatCount = repeatCount
                @Suppress("UNCHECKED_CAST")
                val animationStartCallback = options.parameters.value("coil#animation_start_callback") as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val animationEndCallback = options.parameters.value("coil#animation_end_callback") as (() -> Unit)?
                if (animationStartCallback != null || animationEndCallback != null) {
                    drawable.registerAnimationCallback(AnimationCallbacks(animationStartCallback, animationEndCallback))
                }
                val animatedTransformation = options.parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
                if (animatedTransformation != null && drawable.movie.width() > 0 && drawable.movie.height() > 0) {
                    val movie = drawable.movie
                    val picture = Picture()
                    drawable.pixelOpacity = animatedTransformation.transform(picture.beginRecording(movie.width(), movie.height()))
                    picture.endRecording()
                    drawable.transformationPicture = picture
                    drawable.softwareScalingEnabled = true
                } else {
                    // Without a transformation, any earlier picture, opacity mode and scaling flag
                    // are reset.
                    drawable.transformationPicture = null
                    drawable.pixelOpacity = PixelOpacityMode.UNCHANGED
                    drawable.softwareScalingEnabled = false
                }
                // invalidateSelf makes the drawable redraw with the settings just applied.
                drawable.invalidateSelf()
                // Animated results are always reported as not sampled, since this path never
                // subsamples.
                DecodedImage(drawable, false)
            }
        }
    }

    /**
     * Case 9 returns the animation target only for a SnappingFlingBehavior and null for any other
     * behavior. Case 11 returns the selected item count, or 0 when the holder or its list is null.
     */
    fun invokeInt(): Int? = when (caseIndex) {
        9 -> {
            val behavior = payload as FlingBehavior
            (behavior as? SnappingFlingBehavior)?.let { it.animationTarget.value as Int? }
        }
        else -> (payload as SelectedItemsHolder?)?.items?.size ?: 0
    }

    /**
     * This method returns nothing; invoke wraps each of these calls in Unit.
     */
    fun invokeUnit() {
        when (caseIndex) {
            7 -> {
                val model = payload as LorbeRioViewModel
                // launch returns at once, so the event is logged before continueWithSelection has
                // necessarily finished.
                model.viewModelScope.launch { model.continueWithSelection() }
                model.logEvent("BU_Image_Selection_Continue_Button")
            }
            10 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.animeart"))
                (payload as Activity?)?.startActivity(intent)
            }
            // Cases 12 and 13 both send a toggle event with false to their view model.
            12 -> (payload as SelectRemixModeViewModel).onEvent(RemixModeToggleEvent(false))
            13 -> (payload as SelectStyleViewModel).onEvent(StyleToggleEvent(false))
            else -> {
                val activity = payload as ImagineActivity
                val state = activity.viewModel.state
                // Retries until the flag is flipped without a concurrent update in between.
                while (true) {
                    val current = state.value
                    // copy changes only isConsentAvailable, and each retry rereads the value, so
                    // fields written concurrently by others are kept.
                    if (state.compareAndSet(current, current.copy(isConsentAvailable = !current.isConsentAvailable))) break
                }
            }
        }
    }
}
