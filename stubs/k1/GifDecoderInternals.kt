// Stand-in for internal parts of Coil's GIF module (io.coil-kt:coil-gif, its ImageDecoderDecoder;
// obfuscated in the shipped program): only the members app/actions/DispatchLambda's copy of the
// decoder's decode block uses.
package k1

import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import coil.decode.ImageSource
import coil.request.Options
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSource

/** The decoder: a the source, b the request options, c whether frame delays are rewritten. */
class y_2(@JvmField val a: ImageSource, @JvmField val b: Options, @JvmField val c: Boolean) {
    companion object {
        /** The platform decoder's source for source (read whole from its buffer). */
        @RequiresApi(Build.VERSION_CODES.P)
        @JvmStatic
        fun b(decoder: y_2, source: ImageSource): ImageDecoder.Source =
            ImageDecoder.createSource(ByteBuffer.wrap(source.source().readByteArray()))
    }
}

/** Passes the GIF through unchanged (the real one rewrites too short frame delays). */
class o_2(delegate: BufferedSource) : ForwardingSource(delegate)

/** The GIF headers: a "GIF87a", b "GIF89a". */
object p_2 {
    @JvmField val a = "GIF87a".encodeUtf8()
    @JvmField val b = "GIF89a".encodeUtf8()
}

/** Keeps the platform decoder in ref so that the caller can close it. */
@RequiresApi(Build.VERSION_CODES.P)
class v_2(
    private val ref: Ref.ObjectRef<ImageDecoder?>,
    private val decoder: y_2,
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        ref.element = imageDecoder
    }
}
