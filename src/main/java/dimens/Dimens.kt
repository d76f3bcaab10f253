@file:JvmName("Dimens")

package dimens

import android.content.res.Resources

/**
 * A measured length in pixels as dp, the unit the premium dialog sizes its carousel rows in.
 */
fun scaleFor(pixels: Int): Double = pixels / Resources.getSystem().displayMetrics.density.toDouble()
