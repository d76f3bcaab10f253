// Stand-in for Microsoft Clarity's typeface records (com.microsoft.clarity:clarity, not served here),
// as app.adapters.MultiTypeAdapter.readTypeface builds them.
package com.microsoft.clarity.models.display.typefaces

data class FontStyle(val weight: Long, val width: Long, val slant: Long)

data class FontCoordinate(val name: String, val value: Float)

class Typeface(
    val name: String,
    val familyName: String?,
    val postScriptName: String?,
    val style: FontStyle,
    val index: Long?,
    val size: Float?,
    val scaleX: Float?,
    val skewX: Float?,
    val weightAdjust: Float?,
    val flags: Long?,
    val coordinates: List<FontCoordinate>?,
    val data: ByteArray,
    val hash: String,
)
