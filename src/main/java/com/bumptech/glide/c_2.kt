/*
 * Collects static helpers around an abstract image decoder: building Android log tags and logging
 * behind level checks, argument checks that throw with composed messages, size and index
 * conversions, merging builders, hashing, escaping bytes, draining task queues, and a composable
 * progress dialog. The helpers keep no mutable state between calls. Both f and g pass their tag
 * through j before asking Log whether the level is enabled. The dialog keeps its step, progress
 * and caption as remembered state and passes them to effects that change them and to content that
 * draws them.
 */
package com.bumptech.glide

import coil.size.Dimension as SdkUtils
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.display.decode.ImageDecoder
import app.display.decode.PictureReader
import app.ui.dialogs.AutoAdvanceEffect
import app.ui.dialogs.ProgressAnimationEffect
import app.ui.dialogs.ProgressDialogContent
import coil.size.Size as BoundSpec
import coil.size.Dimension.Pixels as FixedBound
import builders.ObjectBuilder
import com.google.android.gms.internal.ads.cl_2
import com.google.android.gms.internal.ads.dl_2
import com.google.android.gms.internal.measurement.zzka
import com.microsoft.clarity.models.display.images.Image
import kotlin.NoWhenBranchMatchedException as InvalidValueException
import kotlin.jvm.internal.Ref
import pool.ObjectPool
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation

/**
 * Subclasses must supply d, which may throw IOException or NoSuchAlgorithmException. They may
 * override k, whose default returns null.
 */
abstract class c_2 : ImageDecoder {
  @Throws(IOException::class, NoSuchAlgorithmException::class)
  abstract override fun d(reader: PictureReader): Image

  open fun k(): Map<*, *>? {
    return null
  }

  companion object {
    /**
     * These companion values are created once and exposed to Java as static fields through
     * JvmField.
     */
    @JvmField val c = cl_2(3)

    @JvmField val d = dl_2(3)

    @JvmField val e = emptyArray<Continuation<*>>()

    @JvmField val f = ObjectPool(3)

    /** Prefixes the tag and, below API 26, trims it to the 23 characters Log allows. */
    @JvmStatic
    fun j(componentName: String): String {
      val fullTag = "TRuntime.$componentName"
      val maxTagLength = 23
      // For example, "ImageDecoderHelper" gives "TRuntime.ImageDecoderHelper" (27 characters),
      // which becomes "TRuntime.ImageDecoderHe" below API 26 and stays whole on API 26 and later.
      return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && fullTag.length > maxTagLength) {
        fullTag.substring(startIndex = 0, endIndex = maxTagLength)
      } else {
        fullTag
      }
    }

    @JvmStatic
    fun l(field: BoundSpec): Boolean {
      // Uses ==, so this is an equals comparison with the ORIGINAL size.
      return field == BoundSpec.ORIGINAL
    }

    @JvmStatic
    fun m(
      parent: ObjectBuilder?,
      names: Array<String>?,
      lazyPropertyBuilders: MutableMap<String, ObjectBuilder?>,
    ): ObjectBuilder? {
      // With no parent, the result is null for null names, the looked-up builder for one name, and
      // a fresh builder holding every named entry for several names; an empty array reaches else
      // and returns the null parent.
      if (parent == null) {
        when {
          names == null -> {
            return null
          }

          names.size == 1 -> {
            return lazyPropertyBuilders[names[0]]
          }

          names.size > 1 -> {
            val mergedObjectBuilder = ObjectBuilder()
            for (fieldName in names) {
              mergedObjectBuilder.merge(lazyPropertyBuilders[fieldName])
            }
            return mergedObjectBuilder
          }

          else -> return parent
        }
      } else {
        // With a parent, the parent is merged in place and returned, and an empty names array
        // leaves it unchanged.
        if (names == null) {
          return parent
        }
        when {
          names.size == 1 -> {
            parent.merge(lazyPropertyBuilders[names[0]])
          }

          names.size > 1 -> {
            for (fieldName in names) {
              parent.merge(lazyPropertyBuilders[fieldName])
            }
          }
        }
        return parent
      }
    }

    @JvmStatic
    fun n(allocator: SdkUtils, min: Int): Int {
      // Pixel dimensions return their px value; any other dimension maps min 1 to Int.MIN_VALUE
      // and 2 to Int.MAX_VALUE, and throws for 0 or any other min.
      return if (allocator is FixedBound) {
        allocator.px
      } else {
        when (min) {
          0 -> throw NullPointerException()
          1 -> Int.MIN_VALUE
          2 -> Int.MAX_VALUE
          else -> throw InvalidValueException()
        }
      }
    }

    @JvmStatic
    fun o(index: Int): Int {
      // Returns index + 1 for index 0 through 5, so o(2) is 3, while o(6) or o(-1) fall through to
      // 1.
      for (min in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (min - 1 == index) {
          return min
        }
      }
      return 1
    }

    @JvmStatic
    fun p(unmixedNext: Any?): Int {
      // A null input hashes to 0, and 0 stays 0 after mixing; multiplication overflow wraps
      // silently as Int arithmetic.
      val hash = unmixedNext?.hashCode() ?: 0
      return Integer.rotateLeft(hash * -862048943, 15) * 461845907
    }

    @Composable
    @JvmStatic
    fun a(
      captionType: String,
      cancelable: Boolean = false,
      cancelProgress: () -> Unit,
      onFinished: () -> Unit = {},
    ) {
      // These states are remembered across recompositions. The label Ref is rebuilt on each
      // composition, and an unknown captionType leaves it empty.
      val currentStep = remember { mutableStateOf(0) }
      val progress = remember { mutableStateOf(0f) }
      val caption = remember { mutableStateOf(0) }
      val statusLabels = Ref.ObjectRef<List<String>>()
      statusLabels.element = emptyList()
      when (captionType) {
        "CAPTIONS_GENERATING" -> {
          statusLabels.element =
            listOf(
              stringResource(2132017559),
              stringResource(2132017560),
              stringResource(2132017561),
              stringResource(2132017562),
              stringResource(2132017563),
            )
        }

        "FACE_FIX" -> {
          statusLabels.element =
            listOf(
              stringResource(2132017525),
              stringResource(2132017526),
            )
        }

        "CAPTIONS_BATCH_SCALING" -> {
          statusLabels.element =
            listOf(
              stringResource(2132017458),
              stringResource(2132017295),
              stringResource(2132017460),
            )
        }

        "CAPTIONS_ENHANCING" -> {
          statusLabels.element =
            listOf(
              stringResource(2132017458),
              stringResource(2132017459),
              stringResource(2132017460),
            )
        }
      }
      // Keyed on Unit, each effect starts once when the dialog enters composition and is not
      // restarted when captionType changes.
      LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        AutoAdvanceEffect(currentStep, statusLabels as Ref.ObjectRef<List<*>>, caption)
      }
      LaunchedEffect(Unit) {
        ProgressAnimationEffect(progress)
      }
      // The empty dismiss handler means back presses and outside taps do not close the dialog.
      // Turning off the platform default width lets the content choose its own width.
      Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
      ) {
        ProgressDialogContent(
          caption,
          statusLabels,
          currentStep,
          progress,
          cancelable,
          onFinished,
          0,
          cancelProgress,
        ).invoke()
      }
    }

    @JvmStatic
    fun b(key: Any?, value: Any?) {
      // The key is checked first, so when both are null the key is reported. The presize of 24 is
      // the prefix length, and a null value for key "a" yields "null value in entry: a=null".
      if (key == null) {
        val valueString = value.toString()
        val length = 24
        val builder: StringBuilder =
          StringBuilder(valueString.length + length).append("null key in entry: null=")
        builder.append(valueString)
        throw NullPointerException(builder.toString())
      } else if (value == null) {
        val keyString = key.toString()
        val length = 26
        val builder: StringBuilder =
          StringBuilder(keyString.length + length).append("null value in entry: ")
        builder.append(keyString)
        builder.append("=null")
        throw NullPointerException(builder.toString())
      }
    }

    @JvmStatic
    fun c(value: Int, name: String) {
      if (value < 0) {
        // 40 covers the 29-character fixed text plus 11 characters, the longest Int text
        // ("-2147483648").
        val length = 40
        val builder: StringBuilder = StringBuilder(name.length + length).append(name)
        builder.append(" cannot be negative but was: ")
        builder.append(value)
        throw IllegalArgumentException(builder.toString())
      }
    }

    @JvmStatic
    fun f(glideUrl: Any?, tag: String, message: String) {
      val nonNullTag: String = j(tag)
      // The message is only formatted when DEBUG is loggable for the tag, so disabled logging
      // skips String.format.
      if (Log.isLoggable(nonNullTag, Log.DEBUG)) {
        Log.d(nonNullTag, String.format(message, glideUrl))
      }
    }

    @JvmStatic
    fun g(tag: String, message: String, exception: Exception?) {
      val nonNullTag: String = j(tag)
      if (Log.isLoggable(nonNullTag, Log.ERROR)) {
        Log.e(nonNullTag, message, exception)
      }
    }

    @JvmStatic
    fun q(dataBytes: zzka): String {
      val builder =
        StringBuilder(dataBytes.e()).apply {
          // Walks indices from 0 up to the value of e(), reading each through c(i), and writes
          // backslash escapes for quotes, backslashes and common control codes.
          for (i in 0..<dataBytes.e()) {
            val byte = dataBytes.c(i).toInt()
            when (byte) {
              '\\'.code -> append("\\\\")
              '"'.code -> append("\\\"")
              '\''.code -> append("\\'")
              '\n'.code -> append("\\n")
              '\r'.code -> append("\\r")
              '\t'.code -> append("\\t")
              0x07 -> append("\\a")
              0x08 -> append("\\b")
              0x0B -> append("\\v")
              0x0C -> append("\\f")
              else ->
                if (byte in 0x20..0x7E) {
                  append(byte.toChar())
                } else {
                  // Other values become three octal digits: 200 is 3*64 + 1*8 + 0, giving "\310".
                  // The masks keep each digit in range, so an int of -56 also gives "\310".
                  append('\\')
                  append('0' + ((byte ushr 6) and 0x3))
                  append('0' + ((byte ushr 3) and 0x7))
                  append('0' + (byte and 0x7))
                }
            }
          }
        }

      return builder.toString()
    }

    @JvmStatic
    suspend fun i(queue: ConcurrentLinkedQueue<suspend () -> Unit>) {
      // Tasks run one at a time in poll order, and tasks added while draining also run. The null
      // check covers another consumer emptying the queue between isEmpty and poll.
      while (!queue.isEmpty()) {
        queue.poll()?.invoke()
      }
    }

    @JvmStatic
    suspend fun h(
      queue: ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>,
      arg1: Int,
      arg2: Int,
    ) {
      // Same drain as i, but every task receives the same arg1 and arg2.
      while (!queue.isEmpty()) {
        val function = queue.poll()
        if (function != null) {
          function(arg1, arg2)
        }
      }
    }
  }
}
