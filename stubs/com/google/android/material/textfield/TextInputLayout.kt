// Stand-in for Material Components' text input layout (com.google.android.material:material, not
// served here).
package com.google.android.material.textfield

import android.content.Context
import android.widget.LinearLayout

open class TextInputLayout(context: Context) : LinearLayout(context)
