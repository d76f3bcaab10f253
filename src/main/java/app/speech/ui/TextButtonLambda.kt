/*
 * Hands the text, both colors and the click callback unchanged to SingResultOption.
 */
package app.speech.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TextButtonLambda(text: String, color: Color, background: Color, onClick: () -> Unit) {
    SingResultOption(text, color, background, onClick)
}
