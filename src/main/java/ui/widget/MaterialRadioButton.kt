/*
 * Provides a radio button whose context is wrapped in a Material theme overlay. At construction it
 * reads an optional button tint and a theme-colors flag from styled attributes. It can tint its
 * button with a four-state list that blends theme colors over the surface color. That list is
 * built on first use and cached in tintList. When the view is attached, the theme tint is applied
 * only if the flag is set and no tint is present yet.
 */
package ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import com.applovin.sdk.R
import com.google.android.material.R.styleable
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialResources
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.theme.overlay.MaterialThemeOverlay

class MaterialRadioButton(context: Context?, attrs: AttributeSet?) :
    AppCompatRadioButton(
        MaterialThemeOverlay.wrap(
            context,
            attrs,
            R.attr.radioButtonStyle,
            io.intercom.android.sdk.R.style.Widget_MaterialComponents_CompoundButton_RadioButton
        ), attrs, R.attr.radioButtonStyle
    ) {
    /**
     * If true, the button tint comes from [materialThemeColorsTintList].
     */
    @JvmField
    var useMaterialThemeColors = false
    /**
     * This holds the cached theme-derived list. It stays null until the getter first runs, and is
     * then reused for the life of this instance.
     */
    @JvmField
    var tintList: ColorStateList? = null

    /**
     * Sets whether to use the Material theme colors as the button tint; when false the tint is cleared.
     */
    fun setUseMaterialThemeColors(useMaterialThemeColors: Boolean) {
        // The flag is stored before the tint changes so that later onAttachedToWindow calls see
        // the current choice.
        this.useMaterialThemeColors = useMaterialThemeColors
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, materialThemeColorsTintList)
        } else {
            CompoundButtonCompat.setButtonTintList(this, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check keeps any tint already assigned, such as one from the attribute read in
        // init. Without it, that tint would be overwritten on every attach.
        if (useMaterialThemeColors
            && CompoundButtonCompat.getButtonTintList(this) == null
        ) {
            setUseMaterialThemeColors(true)
        }
    }

    /** @return A [ColorStateList] that has the Material theme colors
     */
    private val materialThemeColorsTintList: ColorStateList?
        private get() {
            if (tintList == null) {
                val colorControlActivated: Int =
                    MaterialColors.getColor(this, R.attr.colorControlActivated)
                val colorOnSurface: Int = MaterialColors.getColor(this, com.mirator.aiart.R.attr.colorOnSurface)
                val colorSurface: Int = MaterialColors.getColor(this, com.mirator.aiart.R.attr.colorSurface)

                // Each entry matches stateList by index. Enabled and checked gets the activated
                // color at full opacity; enabled and unchecked gets on-surface at 0.54; both
                // disabled states get on-surface at 0.38, each layered over the surface color.
                val colors = intArrayOf(
                    MaterialColors.layer(colorSurface, colorControlActivated, 1.0f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f))
                tintList = ColorStateList(stateList, colors)
            }
            return tintList
        }

    companion object {
        /**
         * ColorStateList uses the first state set that matches, so the order matters. A negated
         * attribute means that state must be absent.
         */
        @JvmField
        val stateList = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked))
    }

    init {
        // This uses the overlay-wrapped context passed to super, not the raw parameter, so the
        // overlay's theme attributes resolve.
        val context = this.context
        val typedArray = ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            styleable.q,
            R.attr.radioButtonStyle,
            io.intercom.android.sdk.R.style.Widget_MaterialComponents_CompoundButton_RadioButton)
        // The tint is set only when index 0 has a value; otherwise the default button tint is left
        // as it is.
        if (typedArray.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this,
                MaterialResources.getColorStateList(context, typedArray, 0))
        }
        // Property initializers and init blocks run in source order. This block must stay below
        // the false initializer of useMaterialThemeColors, or that initializer would overwrite the
        // value read here.
        useMaterialThemeColors = typedArray.getBoolean(1, false)
        // The array is recycled only after its last read, since reading from it after recycle is
        // not allowed.
        typedArray.recycle()
    }
}
