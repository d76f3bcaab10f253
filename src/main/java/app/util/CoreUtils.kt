package app.util

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.edit.api.ApiSession
import bits.BitBuffer
import bits.BitGrid
import app.result.screen.SelectSaveImageBottomSheetState
import builders.CollectionBuilder
import channels.ChannelClosedException
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import connection.HandshakeException
import constants.ArrayNode
import constants.ByteNode
import constants.CharNode
import constants.IntNode
import constants.LongNode
import constants.NullNode
import constants.PrimitiveNode
import constants.ShortNode
import constants.StringNode
import constants.ValueNode
import crashguard.CrashGuard
import ecc.CheckWordEncoder
import ecc.GaloisField
import app.network.form.FormBuilder
import handshake.Handshake
import handshake.WrappedSocket
import http.HeaderBuilder
import http.HeaderQuoting
import http.PartHeadersBuilder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.EOFException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.NoSuchElementException
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import socket.Socket
import packet.PacketInput
import packet.PacketOutput
import packet.ReadPacket
import parts.BinaryPart
import parts.FormDataPart
import parts.TextPart
import app.ui.downloadimage.SelectSaveImageTypeSheetContent
import services.ServiceProvider
import shared.SharedInstance
import sheet.AppBottomSheet
import app.error.TransportException
import typeinfo.TypeInfo
import types.PrimitiveKind

@JvmField
var sharedInstance: SharedInstance? = null

@JvmField
var flag: Boolean = false

/**
 * Every entry is one of the word sizes that reedSolomonEncode accepts: 4, 6, 8, 10 or 12.
 */
val DEFAULT_BLOCK_SIZES = intArrayOf(4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12)

/** This file's class, which the crash guard uses as its key. */
private val facadeClass: Class<*> = object {}.javaClass.enclosingClass

/** Looks up a class by name, or returns null if it is missing. */
fun forName(className: String): Class<*>? {
    // Once the crash guard has marked this file as crashing, every lookup returns null without
    // touching reflection.
    if (CrashGuard.isCrashing(facadeClass)) return null
    return try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: Throwable) {
        // Only unexpected failures reach the crash guard; a missing class is an ordinary null
        // result.
        CrashGuard.handle(facadeClass, e)
        null
    }
}

/** Helper to safely get a method from a class. */
fun findDeclaredMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): java.lang.reflect.Method? {
    if (CrashGuard.isCrashing(facadeClass)) return null
    return try {
        try {
            clazz.getDeclaredMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    } catch (e: Throwable) {
        CrashGuard.handle(facadeClass, e)
        null
    }
}

/** Returns the range of valid indices for the collection. */
fun indices(collection: Collection<*>): IntRange {
    // An empty collection gives 0..-1, which is an empty range.
    return IntRange(0, collection.size - 1)
}

/** Returns the index of the last element of the list, or -1 if it is empty. */
fun lastIndex(list: List<*>): Int {
    return list.size - 1
}

/** Helper to safely get a public method from a class. */
fun findPublicMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): java.lang.reflect.Method? {
    if (CrashGuard.isCrashing(facadeClass)) return null
    return try {
        try {
            clazz.getMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    } catch (e: Throwable) {
        CrashGuard.handle(facadeClass, e)
        null
    }
}

/** Returns the shared service instance. */
fun getInstance(): ServiceProvider {
    return ServiceProvider.getInstance()
}

/** Helper to invoke a method safely. */
fun invokeMethod(clazz: Class<*>, instance: Any?, method: java.lang.reflect.Method, vararg args: Any?): Any? {
    if (CrashGuard.isCrashing(facadeClass)) return null
    return try {
        try {
            // clazz.cast throws when instance is not a clazz, and that failure is sent to the
            // crash guard. A null instance is passed through for static methods.
            method.invoke(if (instance != null) clazz.cast(instance) else null, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // If the invoked method itself throws, the caller gets null, which cannot be told
            // apart from a method that returned null.
            null
        }
    } catch (e: Throwable) {
        CrashGuard.handle(facadeClass, e)
        null
    }
}

/** Returns an immutable list holding only [element]. */
fun singletonList2(element: Any?): List<Any?> {
    return Collections.singletonList(element)
}

/**
 * Creates a list containing the provided elements.
 * If there are none, returns the shared empty list.
 */
fun asList(vararg elements: Any?): List<Any?> {
    return if (elements.isNotEmpty()) elements.asList() else emptyList()
}

/**
 * Wraps a nullable value in a singleton list or returns an empty list if null.
 */
fun listOfNullable(element: Any?): List<Any?> {
    return if (element != null) singletonList2(element) else emptyList()
}

/**
 * Factory function to create a mutable list of arbitrary objects.
 * Returns a new empty list when there are no elements.
 */
fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
    return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
}

/**
 * Runs the handshake over the given channels and returns a socket that reads and writes through it.
 *
 * @throws HandshakeException if the channel is closed during the handshake.
 */
@Throws(HandshakeException::class)
suspend fun collectSuspend(socket: Socket, input: ByteReadChannel, output: ByteWriteChannel, apiSession: ApiSession, context: CoroutineContext): Any {
    val handshake = Handshake(input, output, apiSession, context)
    try {
        // A closed channel during the handshake is reported as a HandshakeException; other
        // failures propagate unchanged.
        handshake.perform()
    } catch (cause: ChannelClosedException) {
        throw HandshakeException(cause)
    }
    // The returned socket reads and writes through the handshake's channels, not the raw input and
    // output.
    return WrappedSocket(handshake.input, handshake.output, socket, context)
}

/**
 * Returns the shared empty list or a singleton list for lists of size 0 or 1, and the list itself otherwise.
 */
fun singletonOrEmpty(list: List<Any?>): List<Any?> {
    return when (list.size) {
        0 -> emptyList()
        // A single element is copied into an immutable singleton, while larger lists are returned
        // as they are, so later changes to them remain visible.
        1 -> singletonList2(list[0])
        else -> list
    }
}

/**
 * Returns a random integer from the inclusive [range].
 *
 * @throws NoSuchElementException if the range is empty.
 */
fun randomInt(random: Random, range: IntRange): Int {
    return try {
        random.nextInt(range)
    } catch (e: IllegalArgumentException) {
        throw NoSuchElementException(e.message)
    }
}

fun checkBounds(size: Int, fromIndex: Int, toIndex: Int) {
    // The order check runs first, so reversed bounds report IllegalArgumentException even when
    // they are also out of range. toIndex equal to size is allowed because the end is exclusive.
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

/** Reads everything that is left in the channel. */
suspend fun readRemaining(channel: ByteReadChannel): Any {
    // Suspends until the channel is closed, since Long.MAX_VALUE puts no practical limit on the
    // read.
    return channel.readRemaining(Long.MAX_VALUE)
}

/** Extension for Reader.readText. */
fun readText(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8 * 1024)
    var n = reader.read(buffer)
    // Only a negative count means end of input; each chunk is at most 8 KiB.
    while (n >= 0) {
        writer.write(buffer, 0, n)
        n = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Returns a progression over the range in reverse order.
 */
fun reversed(range: IntRange): kotlin.ranges.IntProgression {
    // An empty range such as 1..0 becomes 0 down to 1, which is also empty.
    return kotlin.ranges.IntProgression.fromClosedRange(range.last, range.first, -1)
}

fun step(range: IntRange, step: Int): kotlin.ranges.IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    val last = range.last
    val first = range.first
    // Keeps the direction of the range. fromClosedRange trims the end to the last value reached,
    // so 0..10 with step 3 gives 0, 3, 6, 9.
    return kotlin.ranges.IntProgression.fromClosedRange(first, last, if (range.step <= 0) -step else step)
}

/**
 * Splits the bits into words of [blockSize] bits so that no word is all zeros or all ones.
 *
 * @param blockSize The number of bits in a word.
 * @param bits The bits to stuff.
 * @return The stuffed bits.
 */
fun rearrangeBlocks(blockSize: Int, bits: BitBuffer): BitBuffer {
    // The output always has a whole number of blockSize-bit words, even when the input length is
    // not a multiple of blockSize.
    val out = BitBuffer()
    val outputLen = bits.size
    // Masks every bit of a word except the last; for blockSize 6 it is 64 - 2 = 62, binary 111110.
    val block0x0aMask = (1 shl blockSize) - 2

    var inputOffset = 0
    while (inputOffset < outputLen) {
        var blockPtn = 0
        for (i in 0 until blockSize) {
            val idx = inputOffset + i
            if (idx >= outputLen || bits.get(idx)) { // Treat missing final bits as 1s
                blockPtn = blockPtn or (1 shl (blockSize - 1 - i))
            }
        }

        // A word of all ones or all zeros gets its last bit forced; that bit is read again as part of the next word
        when (blockPtn and block0x0aMask) {
            block0x0aMask -> {
                out.appendBits(blockPtn and block0x0aMask, blockSize)
                // Together with the += blockSize below, this advances by blockSize - 1, so the
                // input bit in the forced position starts the next word.
                inputOffset--
            }
            0 -> {
                out.appendBits(blockPtn or 1, blockSize)
                inputOffset--
            }
            else -> out.appendBits(blockPtn, blockSize)
        }
        // A word that was not stuffed advances by exactly blockSize; a stuffed word advances one
        // bit less.
        inputOffset += blockSize
    }
    return out
}

fun throwCountOverflow(): Nothing {
    throw ArithmeticException("Count overflow has happened.")
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

infix fun Int.rangeUntil(end: Int): kotlin.ranges.IntRange {
    // Without this guard, end - 1 would wrap around to Int.MAX_VALUE and produce a huge range
    // instead of an empty one.
    return if (end <= Int.MIN_VALUE) kotlin.ranges.IntRange.EMPTY else this..(end - 1)
}

/** Writes a short, taking a new chunk when the current one has too little room. */
inline fun PacketOutput.writeShort(n: Short) {
    val tail = writePosition
    // The fast path is used only when more than two bytes remain; with exactly two bytes left, the
    // write goes through prepareWriteHead.
    if (writeLimit - tail > 2) {
        writePosition = tail + 2
        buffer.putShort(tail, n)
        return
    }

    val acl = prepareWriteHead(2)
    val position = acl.writePosition
    val remaining = acl.limit - position
    // The fresh head must still hold the two bytes; otherwise the write fails rather than
    // splitting the short.
    if (remaining < 2) throw TransportException("short integer", 2, remaining)
    acl.memory.putShort(position, n)
    acl.commitWritten(2)
    // Called only on the slow path, after the head's write has been committed.
    afterHeadWrite()
}

fun throwNullParameterError(i: Int): Nothing {
    val parameterName = when (i) {
        // Indices 1 and 2 share a parameter name but differ in method name; any index other than 1
        // to 3 takes the last branch.
        1, 2 -> "companionObject"
        3 -> "memberDescriptor"
        else -> "propertyDescriptor"
    }
    val methodName = when (i) {
        1 -> "isClassCompanionObjectWithBackingFieldsInOuter"
        2 -> "isMappedIntrinsicCompanionObject"
        3 -> "hasJvmFieldAnnotation"
        else -> "isPropertyWithBackingFieldInOuterClass"
    }
    throw IllegalArgumentException(
        String.format(
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            parameterName,
            "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
            methodName
        )
    )
}

fun newBuffer(): PartHeadersBuilder {
    return PartHeadersBuilder(8)
}

/** Builds the type info of the first type argument of the given type. */
fun toTypeInfo(forType: TypeInfo): TypeInfo {
    // Throws if the type has no Kotlin type or if its first argument is a star projection.
    val aKtype = forType.kotlinType!!
    val type = aKtype.arguments[0].type!!
    // The cast fails when the first argument is a type parameter rather than a class.
    val kotlinClass = type.classifier as KClass<*>
    val javaType = type.javaType
    val typeInfo = TypeInfo(javaType, kotlinClass, type)
    return typeInfo
}

/** Factory function to create a mutable list of arbitrary objects. */
fun mutableListOfArray(vararg elements: Any?): ArrayList<Any?> {
    return if (elements.isNotEmpty()) ArrayList(elements.asList()) else ArrayList()
}

/**
 * Searches the range [fromIndex, toIndex) of a sorted list using the binary search algorithm.
 * [comparison] compares each element with the searched key.
 *
 * @return index of the matching element, if there is one within the range;
 *   otherwise, the inverted insertion point `(-insertion point - 1)`.
 *
 * @throws IllegalArgumentException if [fromIndex] is greater than [toIndex].
 * @throws IndexOutOfBoundsException if [fromIndex] is less than zero or [toIndex] is greater than the size of the list.
 */
fun binarySearchRange(fromIndex: Int, toIndex: Int, list: List<Any?>, comparison: (Any?) -> Int): Int {
    checkBounds(list.size, fromIndex, toIndex)

    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        // Shifting the sum as unsigned keeps the midpoint correct even when low + high exceeds
        // Int.MAX_VALUE.
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = list[mid]
        // comparison must return a negative value when the element sorts before the key and a
        // positive value when it sorts after.
        val cmp = comparison(midVal)

        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    // For example, a key that belongs between indices 2 and 3 returns -4; adding 1 and negating
    // gives the insertion point.
    return -(low + 1)  // key not found
}

/**
 * Searches a sorted list for the provided [key] using the binary search algorithm.
 * Elements are compared with [compareValues], so null is less than any other value.
 *
 * @return the index of the element, if it is contained in the list;
 * otherwise, the inverted insertion point `(-insertion point - 1)`.
 */
fun binarySearch(list: List<Comparable<Any?>?>, key: Comparable<Any?>?): Int {
    val size = list.size
    checkBounds(list.size, 0, size)
    var low = 0
    var high = size - 1

    while (low <= high) {
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = list[mid]
        val cmp = compareValues(midVal, key)

        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

fun finish(builder: CollectionBuilder): CollectionBuilder {
    // Only a builder without a parent can be finished, and checkMutable runs before it is marked
    // read-only.
    if (builder.parent != null) throw IllegalStateException()
    builder.checkMutable()
    builder.readOnly = true
    return builder
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun Float.coerceAtLeast(minimumValue: Float): Float {
     return if (this < minimumValue) minimumValue else this
}

public fun Dp.coerceAtLeast(minimumValue: Dp): Dp {
     return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
     if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
     return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
     if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
     return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
     if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
     return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value lies in the specified range [range].
 *
 * @return this value if it's in the range, or `range.start` if this value is less than `range.start`, or `range.endInclusive` if this value is greater than `range.endInclusive`.
 */
public fun Int.coerceIn(range: ClosedRange<Int>): Int {
     // Ranges that define their own comparison are handled by the generic overload, which compares
     // through lessThanOrEquals.
     if (range is ClosedFloatingPointRange) return this.coerceIn<Int>(range)
     if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
     return if (this < range.start) range.start else if (this > range.endInclusive) range.endInclusive else this
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
     if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
     return if (this < minimumValue) minimumValue else if (this > maximumValue) maximumValue else this
}

public fun <T : Comparable<T>> T.coerceIn(range: ClosedFloatingPointRange<T>): T {
     if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
     // Both directions are compared, so a value the range treats as equal to a bound is returned
     // unchanged rather than replaced by that bound.
     return if (range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this)) range.start
     else if (range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive)) range.endInclusive
     else this
}

/**
 * Ensures that this value is in the range specified by [minimumValue] and [maximumValue].
 * If this value is less than the minimum value, returns the minimum value.
 * If this value is greater than the maximum value, returns the maximum value.
 * Otherwise, returns this value.
 *
 * @param minimumValue The lower bound of the range. Can be null, in which case there is no lower bound.
 * @param maximumValue The upper bound of the range. Can be null, in which case there is no upper bound.
 *
 * @throws IllegalArgumentException If [minimumValue] and [maximumValue] are both non-null and [minimumValue] is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int?, maximumValue: Int?): Int {
     if (minimumValue !== null && maximumValue !== null) {
         if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
         if (this < minimumValue) return minimumValue
         if (this > maximumValue) return maximumValue
     }
     else {
         // With only one bound given, no ordering check applies and only that bound is enforced.
         if (minimumValue !== null && this < minimumValue) return minimumValue
         if (maximumValue !== null && this > maximumValue) return maximumValue
     }
     return this
}


fun throwEofOnWrite(discard: Int, available: Int): Nothing {
    throw EOFException("Unable to discard $discard bytes: only $available available for writing")
}

/**
 * Wraps the converted elements of a primitive array in an [ArrayNode].
 */
fun createTypedList(v: List<Any?>, elementType: PrimitiveKind): ArrayNode {
    // Every primitive converts to a node, so no elements are dropped here; the element kind comes
    // from the caller, not from the values.
    val valueNodes = v.toList().mapNotNull { it.toValueNode() }
    return ArrayNode(valueNodes) { elementType }
}

/**
 * Convert common Java types in [Any] into a corresponding [ValueNode].
 */
fun Any?.toValueNode(): ValueNode? = when (this) {
    is Byte -> ByteNode(this)
    is Short -> ShortNode(this)
    is Int -> IntNode(this)
    is Long -> LongNode(this)
    is Char -> CharNode(this)
    is Float -> PrimitiveNode(this)
    is Double -> PrimitiveNode(this)
    is Boolean -> PrimitiveNode(this)
    is String -> StringNode(this)
    is ByteArray -> createTypedList(this.toList(), PrimitiveKind.BYTE)
    is ShortArray -> createTypedList(this.toList(), PrimitiveKind.SHORT)
    is IntArray -> createTypedList(this.toList(), PrimitiveKind.INT)
    is LongArray -> createTypedList(this.toList(), PrimitiveKind.LONG)
    is CharArray -> createTypedList(this.toList(), PrimitiveKind.CHAR)
    is FloatArray -> createTypedList(this.toList(), PrimitiveKind.FLOAT)
    is DoubleArray -> createTypedList(this.toList(), PrimitiveKind.DOUBLE)
    is BooleanArray -> createTypedList(this.toList(), PrimitiveKind.BOOLEAN)
    // A null value becomes a NullNode, whereas an unsupported type returns null so that callers
    // can skip it.
    null -> NullNode()
    else -> null
}

fun throwDiscardReadError(discard: Int, available: Int): Nothing {
    throw EOFException("Unable to discard $discard bytes: only $available available for reading")
}

/**
 * Draws every other square ring around the centre [num] out to [codeSize],
 * then the orientation marks at the outer corners.
 */
fun mirrorMatrix(matrix: BitGrid, num: Int, codeSize: Int) {
    var i = 0
    while (i < codeSize) {
        // Ring i is the square border from num - i to num + i on both axes; ring 0 is the single
        // centre cell, and rings with odd i are skipped.
        for (j in num - i..num + i) {
            matrix.set(j, num - i)
            matrix.set(j, num + i)
            matrix.set(num - i, j)
            matrix.set(num + i, j)
        }
        i += 2
    }
    // The corner marks sit codeSize away from the centre, so the grid must cover num - codeSize
    // through num + codeSize. For example, num 5 and codeSize 5 draw rings 0, 2 and 4 and use
    // cells 0 through 10.
    matrix.set(num - codeSize, num - codeSize)
    matrix.set(num - codeSize + 1, num - codeSize)
    matrix.set(num - codeSize, num - codeSize + 1)
    matrix.set(num + codeSize, num - codeSize)
    matrix.set(num + codeSize, num - codeSize + 1)
    matrix.set(num + codeSize, num + codeSize - 1)
}

/**
 * DSL for building the list of form parts to be sent from the client.
 */
inline fun buildFormData(block: FormBuilder.() -> Unit): List<FormDataPart> {
    val builder = FormBuilder()
    builder.block()
    val values = builder.parts.toTypedArray()

    val result = ArrayList<FormDataPart>()
    for (part in values) {
        var key = part.key
        val headers = HeaderBuilder()
        // The name is quoted only when the header rules require it, before it is placed in
        // Content-Disposition.
        if (HeaderQuoting.needsQuoting(key)) key = HeaderQuoting.quote(key)
        headers.append("Content-Disposition", "form-data; name=$key")
        // Custom part headers are added after Content-Disposition and do not replace it.
        headers.appendAll(part.headers)

        val item = when (val value = part.value) {
            is String -> TextPart(value, {}, headers.build())
            is Number -> TextPart(value.toString(), {}, headers.build())
            is Boolean -> TextPart(value.toString(), {}, headers.build())
            is ByteArray -> {
                // Content-Length is taken from the array size when the form is built.
                headers.append("Content-Length", value.size.toString())
                BinaryPart({ value }, {}, headers.build())
            }
            is ReadPacket -> {
                // The length is the packet's remaining byte count at build time, so the packet
                // must not be read before it is sent.
                headers.append("Content-Length", value.remaining.toString())
                // The packet is closed when the part is disposed; the other part kinds release
                // nothing.
                BinaryPart({ value.copy() }, { value.close() }, headers.build())
            }
            is PacketInput -> error("Can't use [Input] as part of form: $value. Consider using [InputProvider] instead.")

            else -> error("Unknown form content type: $value")
        }
        result.add(item)
    }
    return result
}

/**
 * Appends check words to the data words.
 *
 * @param bits The data bits.
 * @param ecNumBit The total number of bits, data and check words together.
 * @param ecNumWord The word size in bits.
 * @return The bits padded at the start, followed by all words.
 */
fun reedSolomonEncode(bits: BitBuffer, ecNumBit: Int, ecNumWord: Int): BitBuffer {
    // Number of whole data words; bits past the last full word are not read.
    val ecNumBlock: Int = bits.size / ecNumWord
    val rsEncoder: CheckWordEncoder = when (ecNumWord) {
        10 -> CheckWordEncoder(GaloisField.BITS_10)
        12 -> CheckWordEncoder(GaloisField.BITS_12)
        8 -> CheckWordEncoder(GaloisField.BITS_8)
        6 -> CheckWordEncoder(GaloisField.BITS_6)
        4 -> CheckWordEncoder(GaloisField.BITS_4)
        else -> throw IllegalArgumentException("Unsupported word size $ecNumWord")
    }
    // Total word count, data plus check words. With ecNumBit 100 and ecNumWord 8 this is 12, and
    // the remaining 4 bits become leading zero padding.
    val dataLength: Int = ecNumBit / ecNumWord
    // The data words fill the front of this array and the encoder fills the rest, so bits.size /
    // ecNumWord must not exceed dataLength.
    val data: IntArray = IntArray(dataLength)
    var i = 0
    while (i < bits.size / ecNumWord) {
        var value = 0
        var j = 0

        while (j < ecNumWord) {
            // Bits are packed most significant first: the word's first bit lands at 1 shl
            // (ecNumWord - 1).
            value = value or (if (bits.get(i * ecNumWord + j)) (1 shl ecNumWord - j - 1) else 0)
            j++
        }
        data[i] = value
        i++
    }
    // The first argument is the number of check words to produce, which is total words minus data
    // words.
    rsEncoder.encode(dataLength - ecNumBlock, data)
    val roundedUpBits = ecNumBit % ecNumWord
    val outputBits = BitBuffer()
    // Padding goes before the words so that the output length equals ecNumBit exactly.
    outputBits.appendBits(0, roundedUpBits)
    for (k in 0 until dataLength) {
        outputBits.appendBits(data[k], ecNumWord)
    }

    return outputBits
}
