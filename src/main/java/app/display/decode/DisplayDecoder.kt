/*
 * Decodes paint data from a picture stream, and also hosts several unrelated jobs that share one
 * untyped `payload` whose type depends on which constructor ran. Every method casts `payload` to
 * the type its job needs: a Shimmer config, a bounded token pool, a key/value cache, a keyframe
 * list, an error listener or the measurement object from the `zzgd` constructor. Calling a method
 * whose cast does not match the payload fails with a cast exception, so callers must only use the
 * methods that fit the constructor they chose. The Shimmer setters and `applyAttributes` change
 * the config in place and return `self()` so calls can be chained. For decoding, `readPaint` reads
 * fixed fields and then, when a flag bit is set, calls `readFlattenable`; that method picks a
 * parser from the expected class and a factory name, and sends unknown entries to the payload as
 * an `ErrorListener`.
 */
package app.display.decode

import android.content.Context
import android.content.res.TypedArray
import com.facebook.shimmer.Shimmer
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.measurement.internal.zzab
import com.google.android.gms.measurement.internal.zzet
import com.google.android.gms.measurement.internal.zzga
import com.google.android.gms.measurement.internal.zzgd
import com.microsoft.clarity.models.display.common.Flattenable
import com.microsoft.clarity.models.display.paints.Color4f
import com.microsoft.clarity.models.display.paints.Paint
import com.microsoft.clarity.models.display.paints.colorfilters.ColorFilter
import com.microsoft.clarity.models.display.paints.colorfilters.ModeColorFilter
import com.microsoft.clarity.models.display.paints.loopers.Layer
import com.microsoft.clarity.models.display.paints.loopers.LayerDrawLooper
import com.microsoft.clarity.models.display.paints.loopers.LayerInfo
import com.microsoft.clarity.models.display.paints.loopers.Looper
import com.microsoft.clarity.models.display.paints.maskfilters.BlurMaskFilter
import com.microsoft.clarity.models.display.paints.maskfilters.MaskFilter
import com.microsoft.clarity.models.display.paints.patheffects.DashPathEffect
import com.microsoft.clarity.models.display.paints.patheffects.PathEffect
import com.microsoft.clarity.models.display.paints.shaders.GradientShaderDescriptor
import com.microsoft.clarity.models.display.paints.shaders.ImageShader
import com.microsoft.clarity.models.display.paints.shaders.LinearGradientShader
import com.microsoft.clarity.models.display.paints.shaders.LocalMatrixShader
import com.microsoft.clarity.models.display.paints.shaders.RadialGradientShader
import com.microsoft.clarity.models.display.paints.shaders.Shader
import com.microsoft.clarity.models.display.paints.shaders.SweepGradientShader
import com.microsoft.clarity.models.telemetry.ErrorType
import app.animatable.KeyframeValue
import app.encode.EncodeRequest
import app.encode.EncodeSource
import app.encode.ImageEncodeResult
import app.encode.ImageEncoder
import app.encode.SourceEncodeResult
import app.error.UnknownTokenException
import app.handlers.ErrorListener
import app.keyframe.Keyframe
import app.measurement.MeasurementScope
import app.parser.ResultPromptField
import app.pool.Poolable
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Queue
import kotlin.reflect.KClass

/**
 * Subclasses supply the chaining target, token factory, cache value factory, image shader reader
 * and the two format switches that `readPaint` checks.
 */
abstract class DisplayDecoder : ClearEvent, KeyframeValue, ImageEncoder, MeasurementScope {

    /**
     * Chooses which payload the `Int` constructor builds; `toString` also checks it for the value
     * 1.
     */
    @JvmField
    var mode: Int

    // State used by the current mode
    @JvmField
    var payload: Any? = null

    /**
     * Delegates with 8, which is the one case that leaves `payload` null.
     */
    constructor() : this(8)

    constructor(mode: Int) {
        this.mode = mode
        // Mode 4 gets a Shimmer config, 7 a HashMap for `getOrCreate`, 8 nothing, and every other
        // value (1 and 6 included) an ArrayDeque sized for 20 tokens, used by `obtainToken` and
        // `recycle`.
        when (mode) {
            4 -> {
                payload = Shimmer()
            }
            7 -> {
                payload = HashMap<Any?, Any?>()
            }
            8 -> {
            }
            else -> {
                payload = ArrayDeque<Poolable>(20)
            }
        }
    }

    /**
     * Sets mode 6 before the null check. A null argument throws there, so `payload` is never
     * assigned from it.
     */
    constructor(measurement: zzgd) {
        mode = 6
        Preconditions.checkNotNull(measurement)
        payload = measurement
    }

    /**
     * Stores the payload unchecked, so the caller must pair it with the methods whose casts it
     * satisfies.
     */
    constructor(payload: Any?, mode: Int) {
        this.mode = mode
        this.payload = payload
    }

    /**
     * Rewrites the Shimmer's four gradient colors and four stop positions in place from its base
     * color, highlight color, intensity and dropoff. It must run again after any of those change.
     */
    fun updateGradientStops(): Shimmer {
        val shimmer = payload as Shimmer
        val colors = shimmer.colors
        // Shape 1 runs highlight to base from one end. Every other shape puts the highlight in the
        // middle, with base at both ends.
        if (shimmer.shape != 1) {
            colors[0] = shimmer.baseColor
            colors[1] = shimmer.highlightColor
            colors[2] = shimmer.highlightColor
            colors[3] = shimmer.baseColor
        } else {
            colors[0] = shimmer.highlightColor
            colors[1] = shimmer.highlightColor
            colors[2] = shimmer.baseColor
            colors[3] = shimmer.baseColor
        }
        val positions = shimmer.positions
        if (shimmer.shape != 1) {
            // Shape 0 example, intensity 0 and dropoff 0.5: stops are max(0.25,0)=0.25, 0.4995,
            // 0.5005 and min(0.75,1)=0.75. The 0.001 keeps the middle two stops apart even when
            // intensity is 0.
            positions[0] = Math.max((1f - shimmer.intensity - shimmer.dropoff) / 2f, 0f)
            positions[1] = Math.max((1f - shimmer.intensity - 0.001f) / 2f, 0f)
            positions[2] = Math.min((shimmer.intensity + 1f + 0.001f) / 2f, 1f)
            positions[3] = Math.min((shimmer.intensity + 1f + shimmer.dropoff) / 2f, 1f)
        } else {
            // Shape 1 example, intensity 0.2 and dropoff 0.5: stops are 0, 0.2, 0.7 and 1. Sums
            // above 1 are clamped to 1.
            positions[0] = 0f
            positions[1] = Math.min(shimmer.intensity, 1f)
            positions[2] = Math.min(shimmer.intensity + shimmer.dropoff, 1f)
            positions[3] = 1f
        }
        // Returns the same Shimmer object that was changed, not a copy.
        return payload as Shimmer
    }

    fun setDuration(duration: Long): DisplayDecoder {
        // A negative duration throws IllegalArgumentException and leaves the old value in place.
        require(duration >= 0) { "Given a negative duration: $duration" }

        (payload as Shimmer).animationDuration = duration

        return self()
    }

    /**
     * Clamps to [0,1], scales to 0..255 and replaces only the top byte of the highlight color.
     * Example: 0.5 gives 127 (127.5 truncated), so 0xFFFFFFFF becomes 0x7FFFFFFF; 2f clamps to
     * 255.
     */
    fun setAlpha(alpha: Float): DisplayDecoder {
        val clampedAlpha = Math.min(1f, Math.max(0f, alpha))
        val alphaInt = (clampedAlpha * 255).toInt()
        val shimmer = payload as Shimmer
        shimmer.highlightColor = alphaInt shl 24 or (shimmer.highlightColor and 0x00FFFFFF)
        return self()
    }

    fun setIntensity(intensity: Float): DisplayDecoder {
        // Only negative values are rejected; `updateGradientStops` clamps large values when it
        // builds the stops.
        if (intensity < 0f) {
            throw IllegalArgumentException("Given invalid intensity value: $intensity")
        }

        (payload as Shimmer).intensity = intensity

        return self()
    }

    fun setRepeatDelay(repeatDelay: Long): DisplayDecoder {
        // A negative delay throws IllegalArgumentException before anything is stored.
        require(repeatDelay >= 0) { "Given a negative repeat delay: $repeatDelay" }

        (payload as Shimmer).repeatDelay = repeatDelay

        return self()
    }

    open fun checkWorker() {
        // Needs the payload from the `zzgd` constructor; any other payload fails this cast.
        val worker = (payload as zzgd).l
        zzgd.f(worker)
        worker.K()
    }

    /**
     * Applies each attribute only when the array has a value for its index. Checks run in this
     * order, so a bad value throws partway through and keeps the attributes already written. The
     * `self()` results inside the branches are thrown away; only the final one is returned.
     */
    open fun applyAttributes(a: TypedArray): DisplayDecoder {
        if (a.hasValue(3)) {
            val clipToChildren = a.getBoolean(3, (payload as Shimmer).clipToChildren)
            (payload as Shimmer).clipToChildren = clipToChildren
            self()
        }

        if (a.hasValue(0)) {
            val autoStart = a.getBoolean(0, (payload as Shimmer).autoStart)
            (payload as Shimmer).autoStart = autoStart
            self()
        }

        // Gets the alpha of the base color
        if (a.hasValue(1)) {
            // Clamped to [0,1] and written into the alpha byte of the base color, the same way
            // `setAlpha` treats the highlight color.
            val shimmerBaseAlpha = Math.min(
                1f, Math.max(
                    0f, a.getFloat(
                        1,
                        0.3f
                    )
                )
            )
            val alphaInt = (shimmerBaseAlpha * 255).toInt()
            val shimmer = payload as Shimmer
            shimmer.baseColor = alphaInt shl 24 or (shimmer.baseColor and 0x00FFFFFF)
            self()
        }

        // Index 11 goes through `setAlpha`, so it sets the highlight alpha, not the base alpha.
        if (a.hasValue(11)) {
            setAlpha(
                a.getFloat(
                    11,
                    1f
                )
            )
        }

        // Gets the shimmer duration
        if (a.hasValue(7)) {
            // Read as an Int with the current duration as the default, then widened to Long and
            // checked by `setDuration`.
            setDuration(
                a.getInt(
                    7,
                    (payload as Shimmer).animationDuration.toInt()
                ).toLong()
            )
        }

        // Gets the shimmer repeat count
        if (a.hasValue(14)) {
            // The repeat count is stored without any range check.
            val value =
                a.getInt(
                    14,
                    (payload as Shimmer).repeatCount
                )
            (payload as Shimmer).repeatCount = value
            self()
        }

        // Gets the shimmer repeat delay
        if (a.hasValue(15)) {
            // Goes through `setRepeatDelay`, so a negative value throws.
            setRepeatDelay(
                a.getInt(
                    15,
                    (payload as Shimmer).repeatDelay.toInt()
                ).toLong()
            )
        }

        if (a.hasValue(16)) {
            // The repeat mode is stored as read, with no check.
            val repeatMode =
                a.getInt(
                    16,
                    (payload as Shimmer).repeatMode
                )
            (payload as Shimmer).repeatMode = repeatMode
            self()
        }

        // Gets the shimmer direction
        if (a.hasValue(5)) {
            val direction =
                a.getInt(5, (payload as Shimmer).direction)
            // Only 1, 2 and 3 are kept. Any other value, negative ones included, becomes direction
            // 0.
            when (direction) {
                1 -> {
                    (payload as Shimmer).direction = 1
                    self()
                }
                2 -> {
                    (payload as Shimmer).direction = 2
                    self()
                }
                3 -> {
                    (payload as Shimmer).direction = 3
                    self()
                }
                else -> {
                    (payload as Shimmer).direction = 0
                    self()
                }
            }
        }

        if (a.hasValue(17)) {
            val value =
                a.getInt(17, (payload as Shimmer).shape)
            // Only 1 is kept and everything else becomes 0, matching the two branches in
            // `updateGradientStops`.
            when (value) {
                1 -> {
                    (payload as Shimmer).shape = 1
                    self()
                }
                else -> {
                    (payload as Shimmer).shape = 0
                    self()
                }
            }
        }

        if (a.hasValue(6)) {
            val dropoff =
                a.getFloat(6, (payload as Shimmer).dropoff)
            // A negative dropoff throws before it is stored. Values above 1 are allowed here and
            // clamped when the stops are built.
            if (dropoff < 0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            (payload as Shimmer).dropoff = dropoff
            self()
        }

        if (a.hasValue(9)) {
            val fixedWidth =
                a.getDimensionPixelSize(
                    9,
                    (payload as Shimmer).fixedWidth
                )
            // Pixel sizes must not be negative; `require` throws IllegalArgumentException.
            require(fixedWidth >= 0) {
                "Given invalid width: $fixedWidth"
            }
            (payload as Shimmer).fixedWidth = fixedWidth
            self()
        }

        if (a.hasValue(8)) {
            val fixedHeight =
                a.getDimensionPixelSize(
                    8,
                    (payload as Shimmer).fixedHeight
                )
            // Same non-negative rule as the width above.
            require(fixedHeight >= 0) {
                "Given invalid height: $fixedHeight"
            }
            (payload as Shimmer).fixedHeight = fixedHeight
            self()
        }

        // Gets the intensity of the shimmer
        if (a.hasValue(13)) {
            // Goes through `setIntensity`, which rejects negative values.
            setIntensity(
                a.getFloat(13, (payload as Shimmer).intensity)
            )
        }

        // Gets the relative width of the shimmer
        if (a.hasValue(19)) {
            val relativeWidth =
                a.getFloat(19, (payload as Shimmer).widthRatio)
            // A negative ratio throws. Zero is accepted.
            if (relativeWidth < 0f) {
                throw IllegalArgumentException("Given invalid width ratio: $relativeWidth")
            }
            (payload as Shimmer).widthRatio = relativeWidth
            self()
        }

        // Gets the relative height of the shimmer
        if (a.hasValue(10)) {
            val relativeHeight =
                a.getFloat(10, (payload as Shimmer).heightRatio)
            if (relativeHeight < 0f) {
                throw IllegalArgumentException("Given invalid height ratio: $relativeHeight")
            }
            (payload as Shimmer).heightRatio = relativeHeight
            self()
        }

        if (a.hasValue(18)) {
            // Tilt can be any float, negative ones included.
            val tilt =
                a.getFloat(18, (payload as Shimmer).tilt)
            (payload as Shimmer).tilt = tilt
            self()
        }

        return self()
    }

    /**
     * Only mode 1 prints the payload, read as a List. An empty list gives an empty string, and [1,
     * 2] gives "values=[1, 2]". Other modes use the default object text.
     */
    override fun toString(): String {
        return when (mode) {
            1 -> {
                val sb = StringBuilder()
                val values = payload as List<*>
                if (values.isNotEmpty()) {
                    sb.append("values=").append(Arrays.toString(values.toTypedArray()))
                }
                sb.toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    fun isComment(): Boolean {
        // Compares by identity, so a payload of any other type returns false instead of throwing.
        return payload === ResultPromptField.Comment
    }

    val isStartTag: Boolean
        get() = payload === ResultPromptField.StartTag

    val isEndTag: Boolean
        get() = payload === ResultPromptField.EndTag

    val isDoctype: Boolean
        get() = payload === ResultPromptField.Doctype

    fun isEof(): Boolean {
        return payload === ResultPromptField.EOF
    }

    /**
     * Reuses a pooled token when one is there. An empty queue makes `poll` return null, and a new
     * token is then made by `createToken`.
     */
    fun obtainToken(): Poolable {
        val polledToken = (payload as Queue<Poolable?>).poll()
        return polledToken ?: createToken()
    }

    fun recycle(token: Poolable) {
        val pool = payload as Queue<Poolable>
        // The pool keeps at most 20 tokens; a token recycled when the pool is full is simply
        // dropped.
        if (pool.size < 20) {
            pool.offer(token)
        }
    }

    /**
     * Lets the Shimmer setters return the concrete subclass for chaining.
     */
    abstract fun self(): DisplayDecoder

    abstract fun copy(): DisplayDecoder

    abstract fun createToken(): Poolable

    abstract fun hasFlattenableTail(): Boolean

    abstract fun hasLooper(): Boolean

    @Throws(UnknownTokenException::class, IOException::class, NoSuchAlgorithmException::class)
    abstract fun readImageShader(stream: PictureReader): ImageShader

    override fun keyframes(): List<*>? {
        return payload as List<*>?
    }

    /**
     * True for no keyframes, or for exactly one that is static itself; two or more always give
     * false. A null payload fails the non-null cast.
     */
    override fun isStatic(): Boolean {
        val keyframes = payload as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
    }

    override fun encode(request: EncodeRequest): ImageEncodeResult {
        // Wraps the payload as the encode source and ignores the request.
        return SourceEncodeResult(payload as EncodeSource?, 2)
    }

    override fun errorListener(): ErrorListener? {
        return payload as ErrorListener?
    }

    /**
     * This accessor and the four after it always throw NullPointerException unless a subclass
     * overrides them.
     */
    override fun logger(): zzet {
        throw NullPointerException()
    }

    override fun worker(): zzga {
        throw NullPointerException()
    }

    override fun context(): Context {
        throw NullPointerException()
    }

    override fun clock(): Clock {
        throw NullPointerException()
    }

    override fun config(): zzab {
        throw NullPointerException()
    }

    /**
     * Called by `getOrCreate` while the cache lock is held, at most once per key through that
     * method.
     */
    abstract fun createValue(key: Any?): Any?

    fun getOrCreate(key: Any?): Any? {
        // The same payload cast fails unless the mode-7 HashMap or another mutable map was given.
        val cache = payload as MutableMap<Any?, Any?>
        synchronized(cache) {
            // `containsKey` keeps a cached null apart from a missing key. If `createValue(k)`
            // returns null, later calls return null without running it again.
            if (cache.containsKey(key)) return cache[key]
            val value = createValue(key)
            cache[key] = value
            return value
        }
    }

    /**
     * Reads a 1-based index into `opStrings`; 0 means absent and returns null after reading only
     * that int. Otherwise it reads a byte size and the factory name, for example index 3 picks
     * `opStrings[2]`, and an index past the list throws. Unknown factories skip their data, are
     * reported to the payload as `ErrorListener` with `ErrorType.Parsing`, and return null.
     */
    @Throws(UnknownTokenException::class, IOException::class, NoSuchAlgorithmException::class)
    fun readFlattenable(
        stream: PictureReader, opStrings: ArrayList<String>,
        expectedType: KClass<*>
    ): Flattenable? {

        // Skip missing flattenables
        val typeIndex = stream.readInt()
        if (typeIndex == 0)
            return null

        val dataSize = stream.readInt()
        val factory = opStrings[typeIndex - 1]

        when (expectedType) {
            MaskFilter::class -> {
                when (factory) {
                    "SkBlurMaskFilterImpl" -> {
                        val sigma = stream.readFloat()
                        val style = stream.readShort().toInt()
                        // The low bit of the second short is inverted: a value of 1 gives
                        // `respectCTM` false, and 0 gives true.
                        val respectCTM = (stream.readShort().toInt() and 0x1) == 0
                        return BlurMaskFilter(sigma, style, respectCTM)
                    }
                    else -> {
                        stream.position += dataSize
                        (payload as ErrorListener?)?.onError(
                            UnknownTokenException(
                                "Unknown mask filter factory $factory", "MaskFilter",
                                this::class.java.name
                            ),
                            ErrorType.Parsing
                        )
                    }
                }
            }
            ColorFilter::class -> {
                when (factory) {
                    "SkModeColorFilter" -> {
                        // Signed ints are widened to unsigned longs, so -1 becomes 4294967295.
                        val color = stream.readInt().toLong() and 0xffffffffL
                        val mode = stream.readInt().toLong() and 0xffffffffL
                        return ModeColorFilter(color, mode)
                    }
                    else -> {
                        stream.position += dataSize
                        (payload as ErrorListener?)?.onError(
                            UnknownTokenException(
                                "Unknown mode color factory $factory", "ColorFilter",
                                this::class.java.name
                            ),
                            ErrorType.Parsing
                        )
                    }
                }
            }
            Shader::class -> {
                when (factory) {
                    "SkImageShader" -> {
                        // The image shader layout is left to the subclass.
                        return readImageShader(stream)
                    }
                    "SkLinearGradient" -> {
                        // The gradient descriptor comes before the shader's geometry, so the read
                        // order must match the stream.
                        val gradientShader = readGradientDescriptor(stream)
                        val startPoint = stream.readPoint()
                        val endPoint = stream.readPoint()

                        return LinearGradientShader(
                            startPoint, endPoint, gradientShader.tileMode,
                            gradientShader.gradFlags, gradientShader.colors,
                            gradientShader.pos, gradientShader.localMatrix
                        )
                    }
                    "SkRadialGradient" -> {
                        val gradientShader = readGradientDescriptor(stream)
                        val center = stream.readPoint()
                        val radius = stream.readFloat()

                        return RadialGradientShader(
                            center, radius, gradientShader.tileMode,
                            gradientShader.gradFlags, gradientShader.colors,
                            gradientShader.pos, gradientShader.localMatrix
                        )
                    }
                    "SkSweepGradient" -> {
                        val gradientShader = readGradientDescriptor(stream)
                        val center = stream.readPoint()
                        val startAngle = stream.readFloat()
                        val endAngle = stream.readFloat()

                        return SweepGradientShader(
                            center, -startAngle * 360f, (1f / endAngle - startAngle) * 360f,
                            gradientShader.tileMode, gradientShader.gradFlags, gradientShader.colors,
                            gradientShader.pos, gradientShader.localMatrix
                        )
                    }
                    "SkLocalMatrixShader" -> {
                        // The matrix comes first, then a nested shader read by recursion. If the
                        // inner entry is absent or unknown, the non-null cast throws.
                        val localMatrix = stream.readMatrix()
                        val baseShader = readFlattenable(stream, opStrings, Shader::class) as Shader

                        return LocalMatrixShader(localMatrix, baseShader)
                    }
                    else -> {
                        stream.position += dataSize
                        (payload as ErrorListener?)?.onError(
                            UnknownTokenException(
                                "Unknown shader factory $factory", "Shader",
                                this::class.java.name
                            ),
                            ErrorType.Parsing
                        )
                    }
                }
            }
            PathEffect::class -> {
                when (factory) {
                    "SkDashImpl" -> {
                        val phase = stream.readFloat()
                        val intervals = arrayListOf<Float>()
                        // The count is followed by that many floats. A count of zero or less gives
                        // an empty interval list.
                        repeat(stream.readInt()) {
                            intervals.add(stream.readFloat())
                        }
                        return DashPathEffect(phase, intervals)
                    }
                    else -> {
                        stream.position += dataSize
                        (payload as ErrorListener?)?.onError(
                            UnknownTokenException(
                                "Unknown PathEffect factory $factory", "PathEffect",
                                this::class.java.name
                            ),
                            ErrorType.Parsing
                        )
                    }
                }
            }
            Looper::class -> {
                when (factory) {
                    "SkLayerDrawLooper" -> {
                        // Each layer skips 4 bytes, then reads two shorts, an int flag and two
                        // floats, then a full nested paint. `readPaint` and this method call each
                        // other, so layers can nest.
                        val layerCount = stream.readShort().toInt()
                        val loopers = arrayListOf<Layer>()
                        repeat(layerCount) {
                            stream.skip(4)
                            val flagsMask = stream.readShort().toInt()
                            val flagsValue = stream.readShort().toInt()
                            val rotateDst = stream.readInt() != 0
                            val position =
                                arrayListOf(stream.readFloat(), stream.readFloat())
                            val paint = readPaint(stream, opStrings)

                            loopers.add(Layer(LayerInfo(flagsMask, flagsValue, position, rotateDst), paint))
                        }
                        return LayerDrawLooper(loopers)
                    }
                    else -> {
                        stream.position += dataSize
                        (payload as ErrorListener?)?.onError(
                            UnknownTokenException(
                                "Unknown looper factory $factory", "Looper",
                                this::class.java.name
                            ),
                            ErrorType.Parsing
                        )
                    }
                }
            }
            else -> {
                // Any expected class not listed above lands here, including the `Flattenable`
                // reads at the end of `readPaint`. A present entry of that kind is always skipped
                // and reported.
                stream.skip(dataSize)
                (payload as ErrorListener?)?.onError(
                    UnknownTokenException(
                        "Unknown flattenable class ${expectedType.simpleName}", "Flattenable",
                        this::class.java.name
                    ),
                    ErrorType.Parsing
                )
            }
        }

        // Every branch that does not return a parsed object falls through to null.
        return null
    }

    @Throws(UnknownTokenException::class, IOException::class, NoSuchAlgorithmException::class)
    fun readPaint(stream: PictureReader, opStrings: ArrayList<String>): Paint {
        val strokeWidth = stream.readFloat()
        val strokeMiter = stream.readFloat()
        val color4f = Color4f(
            stream.readFloat(),
            stream.readFloat(),
            stream.readFloat(),
            stream.readFloat()
        )
        // Example flags 0x02050101 decode to anti-alias on, dither off, style 1, join 1, cap 1,
        // text align 0, and the presence bit set.
        val flags = stream.readInt()
        val antiAlias = (flags and 0x01) != 0
        val dither = (flags and 0x02) != 0
        val style = (flags ushr 8) and 0xFF
        val join = (flags ushr 16) and 0x03
        val cap = (flags ushr 18) and 0x03
        val textAlign = (flags ushr 20) and 0x03
        var flatColorFilter: ColorFilter? = null
        var flatMaskFilter: MaskFilter? = null
        var flatColor4fFilter: Shader? = null
        var flatDrawLooper: Looper? = null
        var pathEffect: PathEffect? = null

        // The flattenable objects follow only when their presence bit is set
        if (((flags ushr 24) and 0x02) != 0) {
            // The order is path effect, shader, mask filter, color filter, optional looper, one
            // generic entry, then an optional second one. It must match the stream order, because
            // each read moves the position forward.
            pathEffect = readFlattenable(stream, opStrings, PathEffect::class) as PathEffect?
            flatColor4fFilter = readFlattenable(stream, opStrings, Shader::class) as Shader?
            flatMaskFilter = readFlattenable(stream, opStrings, MaskFilter::class) as MaskFilter?
            flatColorFilter = readFlattenable(stream, opStrings, ColorFilter::class) as ColorFilter?

            if (hasLooper()) {
                flatDrawLooper = readFlattenable(stream, opStrings, Looper::class) as Looper?
            }

            readFlattenable(stream, opStrings, Flattenable::class)
            if (hasFlattenableTail()) {
                readFlattenable(stream, opStrings, Flattenable::class)
            }
        }

        // The masked fields are already non-negative, so widening them to Long with the mask does
        // not change their values.
        return Paint(color4f, textAlign.toLong() and 0xffffffffL, style.toLong() and 0xffffffffL,
            join.toLong() and 0xffffffffL, cap.toLong() and 0xffffffffL,
            strokeWidth, strokeMiter, antiAlias, dither, flatColorFilter, flatMaskFilter, flatColor4fFilter, flatDrawLooper, pathEffect)

    }

    companion object {
        /**
         * A null builder is ignored. Otherwise all characters are deleted, and the same builder
         * object is kept for reuse.
         */
        @JvmStatic
        fun clearBuilder(sb: StringBuilder?) {
            sb?.delete(0, sb.length)
        }

        /**
         * The tile mode comes from bits 8–11 and the gradient flags from bits 0–7. Then come the
         * color count and four floats per color. After that: a length-prefixed block that is
         * skipped when bit 29 is set, the positions when bit 31 is set, and a matrix when bit 30
         * is set, in that order. Example: 0x80000102 gives tile mode 1, flags 2 and a position
         * list.
         */
        @JvmStatic
        fun readGradientDescriptor(stream: PictureReader): GradientShaderDescriptor {
            val flags = stream.readInt()
            val tileMode = (flags ushr 8) and 0xF
            val gradFlags = (flags ushr 0) and 0xFF
            val colors = arrayListOf<Color4f>()
            val colorsSize = stream.readInt()
            repeat(colorsSize) { colors.add(Color4f(
                    stream.readFloat(), stream.readFloat(), stream.readFloat(), stream.readFloat())) }
            if ((flags and 0x2000_0000) != 0) stream.skip(stream.readInt())
            // 0x8000_0000 does not fit in an Int literal, so it is converted to reach the sign
            // bit. A null result means no position list was written.
            val pos = if ((flags and 0x8000_0000.toInt()) != 0) {
                val positions = arrayListOf<Float>()
                val posSize = stream.readInt()
                repeat(posSize) { positions.add(stream.readFloat()) }
                positions
            } else {
                null
            }
            val localMatrix = if ((flags and 0x4000_0000) != 0) { stream.readMatrix() } else { null }

            return GradientShaderDescriptor(tileMode.toLong() and 0xffffffffL, gradFlags.toLong() and 0xffffffffL,
                colors, pos, localMatrix)
        }
    }

}
