// Stand-in for Material Components' checkable image button (com.google.android.material:material, not
// served here), as com.bumptech.glide.d_2 tints and configures it.
package com.google.android.material.internal

import android.content.Context
import android.widget.ImageButton

open class CheckableImageButton(context: Context) : ImageButton(context) {
    var pressable = true
        private set

    fun setPressable(pressable: Boolean) {
        this.pressable = pressable
    }
}
