/*
 * Makes every occurrence of each tag in a text field's text bold. The characters are not changed,
 * so each cursor offset maps to itself.
 */
package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows each of the tags that the text contains in bold; the text itself is unchanged.
 */
class TagsVisualTransformation(private val tags: List<String>) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val styled = AnnotatedString.Builder(text.text).apply {
            for (tag in tags) {
                // An empty tag would match at the same index forever and the loop would never end.
                if (tag.isEmpty()) continue
                // The search is case-sensitive plain substring search, so a tag also matches
                // inside longer words, e.g. "cat" in "cats, cat" bolds 0..3 and 6..9.
                var start = text.text.indexOf(tag)
                while (start >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + tag.length)
                    start = text.text.indexOf(tag, start + tag.length)
                }
            }
        }.toAnnotatedString()
        // Identity mapping is valid only because the styled text is exactly as long as the input.
        return TransformedText(styled, OffsetMapping.Identity)
    }
}
