/*
 * Maps an integer kind to a zero-argument function that builds a value, so one class can stand in
 * for many small lambdas. Each call to invoke runs the matching branch again, so the kinds that
 * construct objects return a new instance on every call. Callers cast the Any? result to whatever
 * type that kind produces, and kinds with no branch return null.
 */
package app.home.topbar

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import app.theme.AppColorPalette
import java.util.ArrayList
import java.util.LinkedHashMap

class ProviderFactory(
    val kind: Int,
) : () -> Any? {
    // Kinds 13 (image timestamps), 23 (java.version info), 25 (a ktor byte channel) and 27 (the
    // ktor blocking adapter's logger) belonged to library code merged into this class; nothing
    // in the app asks for them, so they give null like unknown kinds.
    override fun invoke(): Any? = when (kind) {
        // Kinds 5 and 8 each build a new Handler bound to the main looper, so work posted to it
        // runs on the UI thread.
        5 -> {
            Handler(Looper.getMainLooper())
        }

        8 -> {
            Handler(Looper.getMainLooper())
        }

        // Empty branches evaluate to Unit, so these kinds work as do-nothing callbacks;
        // TopBarState uses kinds 0 to 3 as its default click handlers.
        0, 1, 2, 3 -> {
        }

        // The clock is read when invoke runs, not when the factory is built, so two calls can
        // return different values.
        24 -> {
            System.currentTimeMillis()
        }

        // Each cycle waits 200 ms and then animates for 600 ms, and the next cycle runs backwards,
        // so the value swings back and forth between its two ends.
        6 -> {
            infiniteRepeatable<Float>(
                animation = tween<Float>(durationMillis = 600, delayMillis = 200),
                repeatMode = RepeatMode.Reverse
            )
        }

        // Uses the same 200 ms delay but a 1700 ms run, and each cycle jumps back to the start
        // instead of reversing.
        7 -> {
            infiniteRepeatable<Float>(
                animation = tween<Float>(durationMillis = 1700, delayMillis = 200),
                repeatMode = RepeatMode.Restart
            )
        }

        // Each entry counts as size one by default, so the cache holds at most 20 entries and
        // evicts the least recently used one on the 21st put.
        12 -> {
            LruCache<Any, Any>(20)
        }

        14 -> {
            LinkedHashMap<Any, Any>()
        }

        // Fills every color slot with Color.Unspecified.
        4 -> {
            AppColorPalette(
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
                Color.Unspecified,
            )
        }

        20, 21 -> {
            ArrayList<Any>()
        }

        18, 16, 15, 17, 19 -> {
        }

        28 -> {
            Any::class.java
        }

        // Looks the method up by reflection; if Throwable has no such method, getMethod throws and
        // the catch turns that into null, so callers must check for null before invoking it.
        26 -> {
            try {
                Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
            } catch (e: Throwable) {
                null
            }
        }

        22 -> {
        }

        else -> null
    }

    /**
     * These are shared preset instances that hold nothing but their kind; presets 9, 10, 11 and 29
     * have no branch, fall to else and return null.
     */
    companion object {
        @JvmField val unitProvider = ProviderFactory(0)
        @JvmField val unitProvider1 = ProviderFactory(1)
        @JvmField val unitProvider2 = ProviderFactory(2)
        @JvmField val unitProvider3 = ProviderFactory(3)
        @JvmField val unitProvider4 = ProviderFactory(4)
        @JvmField val unitProvider5 = ProviderFactory(5)
        @JvmField val unitProvider6 = ProviderFactory(6)
        @JvmField val unitProvider7 = ProviderFactory(7)
        @JvmField val unitProvider8 = ProviderFactory(8)
        @JvmField val unitProvider9 = ProviderFactory(9)
        @JvmField val unitProvider10 = ProviderFactory(10)
        @JvmField val unitProvider11 = ProviderFactory(11)
        @JvmField val unitProvider12 = ProviderFactory(12)
        @JvmField val unitProvider13 = ProviderFactory(13)
        @JvmField val unitProvider14 = ProviderFactory(14)
        @JvmField val unitProvider15 = ProviderFactory(15)
        @JvmField val unitProvider16 = ProviderFactory(16)
        @JvmField val unitProvider17 = ProviderFactory(17)
        @JvmField val unitProvider18 = ProviderFactory(18)
        @JvmField val unitProvider20 = ProviderFactory(20)
        @JvmField val unitProvider21 = ProviderFactory(21)
        @JvmField val unitProvider23 = ProviderFactory(23)
        @JvmField val unitProvider24 = ProviderFactory(24)
        @JvmField val unitProvider25 = ProviderFactory(25)
        @JvmField val unitProvider26 = ProviderFactory(26)
        @JvmField val unitProvider27 = ProviderFactory(27)
        @JvmField val unitProvider28 = ProviderFactory(28)
        @JvmField val unitProvider29 = ProviderFactory(29)
    }
}
