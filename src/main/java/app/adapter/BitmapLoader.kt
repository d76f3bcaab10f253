package app.adapter

import android.content.Context

/**
 * Loads the masking screen's bitmaps; built by the DI with the device's memory class in MB.
 */
class BitmapLoader(val context: Context, val memoryClassMb: Int) {
    /** The texture config: the memory class, which bounds the texture size. */
    val config get() = memoryClassMb
}
