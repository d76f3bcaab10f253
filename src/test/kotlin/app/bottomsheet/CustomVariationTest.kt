package app.bottomsheet

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitUntilShown
import testing.waitUntilTrue

/**
 * From the start, a long press on Variate opens the custom variation sheet; its prompt goes to the
 * stand-in server as a variation of the result, which the results then show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CustomVariationTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    // Only this test makes the store answer paid (an owned weekly subscription), as UpscaleResultTest does.
    @get:Rule
    val host = asPayingUser(rule)

    /** The middle of a thumbnail (clear of the selected one's border). */
    private fun thumbnail(index: Int): IntArray {
        val bitmap = rule.onAllNodes(hasContentDescription("Style Slider Item"), useUnmergedTree = true)[index]
            .captureToImage().asAndroidBitmap()
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        return IntArray(width * height).also { bitmap.getPixels(it, 0, width, width / 2, height / 2, width, height) }
    }

    @Test
    fun theSheetsPromptMakesAVariationOfTheResult() = rule.dumpOnFailure {
        rule.generateFromHome("a lighthouse at dusk")
        rule.onAllNodes(hasContentDescription("Variate"), useUnmergedTree = true)[0].performTouchInput { longClick() }
        rule.waitUntilShown("Upload image")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lighthouse in snow")
        // The sheet's own Variate button sends the prompt, negative prompt and strength.
        val variate = rule.onAllNodes(hasContentDescription("Variate"), useUnmergedTree = true)
        variate[variate.fetchSemanticsNodes().size - 1].performClick()
        // The stand-in server's variation (the result tinted, with the prompt written on it) joins
        // the result as a second thumbnail beside the result's own.
        rule.waitUntilTrue("the variation's thumbnail", 60000) {
            rule.onAllNodes(hasContentDescription("Style Slider Item"), useUnmergedTree = true).fetchSemanticsNodes().size == 2
        }
        rule.waitUntilTrue("the variation drawn") { !thumbnail(1).contentEquals(thumbnail(0)) }
    }
}
