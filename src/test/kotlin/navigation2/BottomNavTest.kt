/*
 * Launches the app's activity on a fixed 411x891 dp screen and drives it to the text-to-image
 * home. It captures one screenshot and checks each tab's icon against the bar's ground, which is
 * the pixel at x = 1 on the same row. It then clicks the Tools tab and waits for its title.
 */
package navigation2

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.reachHome
import testing.waitUntilShown

/** The bottom bar below the home: both tabs' icons show on the bar's ground, and the Tools tab opens the tools. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BottomNavTest {
    /**
     * This rule is not a JUnit rule itself. `host` wraps it, so the activity launches only after
     * the installed-app setup has run.
     */
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun bothTabsShowAndTheToolsTabOpensTheTools() {
        rule.reachHome()
        val shot = rule.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
        for (tab in listOf("text_to_image_graph_route", "tools_graph_route")) {
            val icon = rule.onNodeWithContentDescription(tab, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
            val y = icon.center.y.toInt()
            // This counts the pixels on the icon's centre row that differ from the ground. For
            // example, a 48 px wide icon needs at least 25 differing pixels.
            val drawn = (icon.left.toInt() until icon.right.toInt()).count { x -> shot.getPixel(x, y) != shot.getPixel(1, y) }
            assertTrue("$tab's icon shows on the bar", drawn > icon.width / 2)
        }
        rule.onNodeWithContentDescription("tools_graph_route", useUnmergedTree = true).performClick()
        rule.waitUntilShown("Magical tools")
    }
}
