// Stand-in for Material Components' button toggle group (com.google.android.material:material, not
// served here).
package com.google.android.material.button

import android.content.Context
import android.widget.LinearLayout

open class MaterialButtonToggleGroup(context: Context) : LinearLayout(context)
