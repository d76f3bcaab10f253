/*
 * Shows a warning icon beside a message about rejected prompt content, choosing between two texts
 * by nsfwDetected. The message is an AnnotatedString whose spans set color and font, while
 * ClickableText supplies the shared size and line height. The icon and text sit in a top-aligned
 * Row, so the icon stays level with the first line when the message wraps.
 */
package app.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.util.noRippleClickable
import app.theme.AppColors
import app.theme.ThemeColors
import com.mirator.aiart.R

@Composable
fun NsfwErrorHome(modifier: Modifier = Modifier, nsfwDetected: Boolean = false) {

    val context = LocalContext.current

    // Customize the text and link
    val text = buildAnnotatedString {
        // When true, only the short detection notice is shown, in the error color. Otherwise a
        // three-part guidance sentence is built in the secondary text color.
        if(nsfwDetected) {
            // Each span repeats the font family of the base TextStyle, so every styled run keeps
            // the same typeface. Only the color and underline differ between spans.
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.appColors(MaterialTheme).errorText,
                    fontFamily = FontFamily(Font(R.font.gilroy_medium))
                )
            ) {
                append("NSFW content Detected.",)
            }
        } else {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.appColors(MaterialTheme).secondaryText,
                    fontFamily = FontFamily(Font(R.font.gilroy_medium))
                )
            ) {
                append("Some content in your prompt does not meet our ")
            }

            // Only this middle span is underlined, so "Community Guidelines" reads as a link
            // inside an otherwise plain sentence.
            withStyle(
                style = SpanStyle(color = ThemeColors.appColors(MaterialTheme).secondaryText,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = FontFamily(Font(R.font.gilroy_medium)))
            ) {
                append("Community Guidelines")
            }

            withStyle(
                style = SpanStyle(
                    color = ThemeColors.appColors(MaterialTheme).secondaryText,
                    fontFamily = FontFamily(Font(R.font.gilroy_medium))
                )
            ) {
                append(". Please try again with appropriate prompt content.",)
            }
        }
    }

    // Top alignment keeps the 18dp icon at the start of the first text line instead of centering
    // it against a message that runs to several lines.
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The tint recolors the drawable with the app's warning color whatever its own colors are,
        // in both message states.
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = "NSFW Warning",
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(AppColors.warningTint)
        )

        // The base style sets 14sp text on 20sp lines, so a wrapped guidance sentence keeps even
        // spacing. The 9.5dp start padding separates the text from the icon.
        ClickableText(
            text = text,
            modifier = Modifier
                .padding(start = 9.5.dp)
                .noRippleClickable {
                },
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.gilroy_medium)),
                lineHeight = 20.sp
            ),
            onClick = {
            }
        )
    }
}
