/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around two stacked shapes: a transparent shape stroked in the surface colour
 * underneath, and the tinted, stroked shape on top. A white copy of the shape serves as the ripple
 * mask. The public fields are read only when updateInternalBackground rebuilds the drawable. Until
 * that first rebuild, getShapeDrawable and innerShape return null, so updateShapeAppearance and
 * updateShapeTint change only stored values or nothing.
 */
package materialbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.ripple.RippleUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.Shapeable
import com.mirator.aiart.R

class MaterialButtonHelper(val button: MaterialButton, shapeAppearanceModel: ShapeAppearanceModel) {
    /**
     * Insets are applied to the InsetDrawable only at rebuild time; changing them afterwards
     * leaves the current background as it is.
     */
    var insetLeft = 0
    var insetRight = 0
    var insetTop = 0
    var insetBottom = 0

    var shapeAppearance = shapeAppearanceModel
    var strokeWidth = 0
    var cornerRadius = 0
    var tintMode: PorterDuff.Mode? = null
    var backgroundTint: ColorStateList? = null
    var rippleColor: ColorStateList? = null
    var strokeColor: ColorStateList? = null
    var rippleMask: MaterialShapeDrawable? = null
    var checked = false

    var rippleDrawable: RippleDrawable? = null

    /**
     * Applied only to the tinted top shape, and only during a rebuild.
     */
    var strokeAlpha = 0


    // Topmost extra layer of the ripple: index 2 when present, else index 1.
    val innerShape: Shapeable?
        get() = if (rippleDrawable != null && rippleDrawable!!.numberOfLayers > 1) {
            // The drawable built here has two layers, the inset content and the mask, so index 1
            // resolves to rippleMask.
            if (rippleDrawable!!.numberOfLayers > 2) {
                rippleDrawable!!.getDrawable(2) as Shapeable
            } else {
                rippleDrawable!!.getDrawable(1) as Shapeable
            }
        } else null

    /**
     * When true, the lower shape's stroke uses the theme's colorSurface; otherwise it is
     * transparent.
     */
    var surfaceColorEnabled = false


    /**
     * Read only by updatePadding; while false, each inset change rebuilds the whole background.
     */
    var backgroundReady = false
    var flag = false
    var enabled = true

    // Inside the inset layer, index 1 holds the tinted shape and index 0 the surface-stroked one.
    fun getShapeDrawable(isBackground: Boolean): MaterialShapeDrawable? =
        if (rippleDrawable != null && rippleDrawable!!.numberOfLayers > 0) ((rippleDrawable!!.getDrawable(0) as InsetDrawable).drawable as LayerDrawable).getDrawable(if (!isBackground) 1 else 0) as MaterialShapeDrawable else null


    /**
     * Keeps the model for future rebuilds and pushes it into both shapes and the mask in place,
     * without building a new drawable.
     */
    fun updateShapeAppearance(shapeAppearanceModel: ShapeAppearanceModel){
        shapeAppearance = shapeAppearanceModel

        getShapeDrawable(false)?.shapeAppearanceModel = shapeAppearanceModel
        getShapeDrawable(true)?.shapeAppearanceModel = shapeAppearanceModel
        if (innerShape != null)
        innerShape!!.shapeAppearanceModel = shapeAppearanceModel
    }


    /**
     * Shifts the button's own padding by the change in each inset so content keeps its place
     * inside the inset background. For example, with paddingTop 10, old insetTop 6 and new top 8,
     * the new top padding is 12.
     */
    fun updatePadding(top: Int, bottom: Int) {
        val paddingStart: Int = ViewCompat.getPaddingStart(button)
        val paddingTop: Int = button.paddingTop
        val paddingEnd: Int = ViewCompat.getPaddingEnd(button)
        val paddingBottom: Int = button.paddingBottom
        var oldTop: Int = 0
        var oldBottom: Int = 0
        oldTop = this.insetTop
        oldBottom = this.insetBottom
        this.insetBottom = bottom
        this.insetTop = top
        // With backgroundReady true, the new insets are stored but the existing InsetDrawable
        // keeps its old values until something else rebuilds it.
        if (!this.backgroundReady) {
            this.updateInternalBackground()
        }

        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom)
    }

    /**
     * Replaces the whole background from the current fields, creating a new rippleMask and a new
     * RippleDrawable each time.
     */
    fun updateInternalBackground() {
        val maskDrawable = MaterialShapeDrawable(shapeAppearance)
        val backgroundTintColor = backgroundTint

        maskDrawable.initializeElevationOverlay(button.context)
        DrawableCompat.setTintList(maskDrawable, backgroundTintColor)


        if (tintMode != null) {
            DrawableCompat.setTintMode(maskDrawable, tintMode!!)
        }


        maskDrawable.setStrokeWidth(strokeWidth.toFloat())
        val buttonColorFromSurface = strokeColor
        maskDrawable.setStrokeColor(buttonColorFromSurface)

        // This shape has a transparent fill and draws only a stroke; it becomes layer 0, beneath
        // the tinted shape.
        val maskDrawable2 = MaterialShapeDrawable(shapeAppearance)
        maskDrawable2.setTint(Color.TRANSPARENT)
        maskDrawable2.setStrokeWidth(strokeWidth.toFloat())

        val surfaceColor = if (surfaceColorEnabled) MaterialColors.getColor(button, R.attr.colorSurface) else Color.TRANSPARENT
        maskDrawable2.setStrokeColor(ColorStateList.valueOf(surfaceColor))
        this.rippleMask = MaterialShapeDrawable(shapeAppearance)
        DrawableCompat.setTint(rippleMask!!, Color.WHITE)
        val RippleUtilsSanitizeRippleColor = RippleUtils.sanitizeRippleColor(rippleColor)
        // Layer order matters: getShapeDrawable reads index 0 as the surface-stroked shape and
        // index 1 as the tinted one.
        rippleDrawable = RippleDrawable(
            RippleUtilsSanitizeRippleColor, InsetDrawable(
                LayerDrawable(
                    arrayOf<Drawable>(
                        maskDrawable2,
                        maskDrawable
                    )), insetLeft, insetTop, insetRight, insetBottom), rippleMask
        )
        button.setInternalBackground(rippleDrawable)
        // Applies strokeAlpha and the button's current drawable state to the new tinted shape, so
        // it matches pressed or checked states right away.
        val materialShapeDrawable = getShapeDrawable(false)
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStrokeAlpha(this.strokeAlpha)
            materialShapeDrawable.state = button.drawableState
        }
    }

    /**
     * Reapplies stroke width and colours to the existing shapes without a rebuild, and does
     * nothing when no background has been built.
     */
    fun updateShapeTint() {
        val materialShapeDrawable: MaterialShapeDrawable? = this.getShapeDrawable(false)
        val materialShapeDrawable1: MaterialShapeDrawable? = this.getShapeDrawable(true)
        val surfaceColor = 0
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStrokeWidth(this.strokeWidth.toFloat())
            val buttonColorFromSurface = this.strokeColor
            materialShapeDrawable.setStrokeColor(buttonColorFromSurface)
            if (materialShapeDrawable1 != null) {
                val surfaceColorFromAttr: Int =
                    if (surfaceColorEnabled) MaterialColors.getColor(button, R.attr.colorSurface) else surfaceColor
                materialShapeDrawable1.setStrokeWidth(strokeWidth.toFloat())
                materialShapeDrawable1.setStrokeColor(ColorStateList.valueOf(surfaceColorFromAttr))
            }
        }
    }
}
