@file:JvmName("Dimens")

package dimens

/**
 * The base the premium dialog scales its carousel rows from: the measured height of the dialog's
 * bottom column, as a Double so the callers can apply their fractions.
 */
fun scaleFor(measuredHeight: Int): Double = measuredHeight.toDouble()
