@file:JvmName("OffsetValues")

package app.ui.dialogs

import androidx.compose.ui.geometry.Offset

/** Offset.Zero boxed, for the Java callers that cannot name Offset's value-class forms. */
@JvmField val zeroOffset: Any = Offset.Zero
