/*
 * Launches the app with a StandardTestDispatcher given to the compose rule and opens the Erase
 * tool's gallery through the Tools picker. It then searches a web tab by typed words. search()
 * runs the shared path: open the picker, pick the tab, type, and submit with the IME action. One
 * test then checks that a single match reaches the crop step; the other checks that a search
 * without matches shows the empty-state text.
 */
package app.gallery

import android.graphics.Color
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.shownPixels
import testing.waitUntilShown
import testing.waitUntilTrue
import testing.openToolsPicker

/** From the start: the photo lab's gallery (Tools, Erase, Add image) searches the web tabs' stand-in by a word typed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SingleSelectionGalleryTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    /**
     * The tab's tag is "gallery_tab_" plus the tab name, e.g. "gallery_tab_Unsplash". The IME
     * action after typing is what submits the words.
     */
    private fun search(tab: String, words: String) {
        rule.openToolsPicker("Erase")
        rule.waitUntilShown(tab)
        rule.onNodeWithTag("gallery_tab_$tab").performClick()
        rule.onNodeWithTag("gallery_search").performTextInput(words)
        rule.onNodeWithTag("gallery_search").performImeAction()
    }

    @Test
    fun aWebMatchIsHandedOnToTheCropStep() {
        search("Unsplash", "red apple")
        rule.waitUntilTrue("the stand-in's match shows") {
            rule.onAllNodes(hasTestTag("gallery_result_0")).fetchSemanticsNodes().isNotEmpty()
        }
        // Exactly one result is expected: no cell tagged gallery_result_1 may exist once
        // gallery_result_0 does.
        assertTrue(rule.onAllNodes(hasTestTag("gallery_result_1")).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithTag("gallery_result_0").performClick()

        // The crop step shows the stand-in's red apple picture.
        rule.waitUntilShown("Next")
        // Counts the shown pixels that are strongly red, e.g. (200, 30, 40) counts while (200,
        // 100, 40) does not, and waits until there are more than 20000 of them.
        rule.waitUntilTrue("the red picture is shown") { rule.shownPixels { Color.red(it) > 150 && Color.green(it) < 60 && Color.blue(it) < 70 } > 20000 }
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        search("Google", "zebra")
        // The text must match exactly, curly quotes included.
        rule.waitUntilShown("No pictures found for “zebra”")
    }
}
