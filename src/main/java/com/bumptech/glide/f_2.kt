package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object f_2 {
    /**
     * A lazily computed value with the given thread-safety mode.
     */
    /**
     * True for the hardware bitmap config, which cannot be drawn into (com.bumptech.glide.d_2.n and
     * app.lambdas.SwitchLambda fall back to ARGB_8888 then).
     */
    @JvmStatic
    fun V(config: android.graphics.Bitmap.Config): Boolean = config == android.graphics.Bitmap.Config.HARDWARE

    @JvmStatic
    fun <T> X(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /**
     * The loading dialog: shown while loading is true; a tap outside or back dismisses it.
     */
    @JvmStatic
    @Composable
    fun g(loading: Boolean, onDismiss: () -> Unit) {
        if (loading) {
            Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                        .padding(24.dp)
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
