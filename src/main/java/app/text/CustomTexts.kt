/*
 * Wraps Material3 Text in four composables, each fixing the font family to one bundled font
 * resource (regular, semibold, medium or bold) and passing the rest of the styling through. All
 * four default to the theme's text colour, 18sp, start alignment and ellipsis overflow. They
 * differ in which Text parameters they expose, so callers must choose a variant by the options it
 * needs. JvmName lets Java callers reach them as static methods of CustomTexts.
 */
@file:JvmName("CustomTexts")

package app.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.appColors
import com.mirator.aiart.R

/**
 * maxLines defaults to Int.MAX_VALUE, so text wraps without a line cap unless the caller passes
 * one. Only once a cap is given does the ellipsis overflow cut the text. This is one of two
 * variants that accept a textDecoration.
 */
@Composable
fun RegularText(
    modifier: Modifier = Modifier,
    text: String = "t",
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.appColors.text,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontFamily = FontFamily(Font(R.font.gilroy_regular)),
    letterSpacing = letterSpacing,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow,
    maxLines = maxLines
)

/**
 * Unlike RegularText, maxLines defaults to 10, so an eleventh wrapped line is cut with an ellipsis
 * unless the caller raises the limit. There is no textDecoration parameter here.
 */
@Composable
fun SemiBoldText(
    modifier: Modifier = Modifier,
    text: String = "t",
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.appColors.text,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 10,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontFamily = FontFamily(Font(R.font.gilroy_semibold)),
    letterSpacing = letterSpacing,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow,
    maxLines = maxLines
)

/**
 * This is the only variant that forwards a fontWeight; null leaves Text's default weight. maxLines
 * is not exposed, so Text's own default applies.
 */
@Composable
fun MediumText(
    modifier: Modifier = Modifier,
    text: String = "t",
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.appColors.text,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontFamily = FontFamily(Font(R.font.gilroy_medium)),
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow
)

/**
 * Neither maxLines nor textDecoration is exposed, so both fall back to Text's own defaults.
 */
@Composable
fun BoldText(
    modifier: Modifier = Modifier,
    text: String = "t",
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.appColors.text,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontFamily = FontFamily(Font(R.font.gilroy_bold)),
    letterSpacing = letterSpacing,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow
)
