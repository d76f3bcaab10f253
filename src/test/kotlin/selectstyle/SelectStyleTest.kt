package selectstyle

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import java.net.URL
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.asInstalledApp
import testing.generationServerUrl
import testing.reachHome
import testing.tapInView
import testing.waitFor
import testing.waitUntilShown
import testing.waitUntilTrue

/** From the home, the style picker selects a free style, also after its close arrow, and its words go with the prompt; a premium style asks an unpaid user for premium. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SelectStyleTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    private fun openStyles() {
        rule.reachHome()
        rule.onNodeWithText("Select style").performClick()
        rule.waitUntilShown("REALISTIC")
    }

    /** How many pixels of the sheet (the dialog window over the home) show the Realistic placeholder's orange (#f26d24, darkened by the item's gradient). */
    private fun realisticPixels(): Int {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888).also { sheet.draw(Canvas(it)) }
        val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
        return pixels.count { (it shr 16 and 0xff) > 0xb0 && (it shr 8 and 0xff) in 0x40..0x80 && (it and 0xff) < 0x40 }
    }

    @Test
    fun aFreeStylePickedInTheSheetIsSelectedOnTheHome() {
        openStyles()
        rule.waitUntilTrue("the Realistic style's picture shows", 15000) { realisticPixels() > 500 }
        rule.onNodeWithText("REALISTIC").performClick()
        rule.waitFor(1500)
        rule.onNodeWithText("Realistic").assertIsDisplayed()
        assertTrue(rule.onAllNodesWithText("Select style").fetchSemanticsNodes().isEmpty())

        // The style's words follow the user's, after the ", " that the catalogue gives them.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a red barn in snow")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("text")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        rule.waitUntilShown("a red barn in snow", 60000)
        val received = URL("$generationServerUrl/received").readText().lines()
        assertTrue(received.toString(), "prompt=a red barn in snow, photorealistic, natural light" in received)
        assertTrue(received.toString(), "negative_prompt=text, cartoon, drawing" in received)
    }

    /** The sheet's close arrow (▼) drops it to its partial height; the user picks a style from there. */
    @Test
    fun theCloseArrowLeavesTheSheetToPickFrom() {
        openStyles()
        rule.onNodeWithContentDescription("Close Bottom Sheet").performClick()
        rule.waitFor(1500)
        rule.onNodeWithText("REALISTIC").performClick()
        rule.waitFor(1500)
        rule.onNodeWithText("Realistic").assertIsDisplayed()
    }

    @Test
    fun aPremiumStyleAsksAnUnpaidUserForPremium() {
        openStyles()
        rule.onNodeWithText("OIL PAINTING").performClick()
        rule.waitUntilShown("Continue")
        assertTrue(rule.onAllNodesWithText("Select style").fetchSemanticsNodes().isNotEmpty())
    }
}
