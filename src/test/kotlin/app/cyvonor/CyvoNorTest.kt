/*
 * Renders CyvoNor on its own in a compose rule, with one Style tab of three tags. It checks that
 * picking two tags and pressing Add all hands them on in pick order and calls the close callback
 * once. The callbacks write into the local promptTags and closed, which the assertions then read.
 */
package app.cyvonor

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cyvonor.model.TabSection
import app.keywords.KeywordsConfig
import app.pribevex.CyvoNorState
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.withComposeHost
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.ImagineTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyvoNorTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    @Test
    fun twoTagsPickedInTheSheetAreHandedOnTogetherAndTheSheetCloses() {
        val keywords = KeywordsConfig(listOf(TabSection("Style", listOf("neon", "watercolor", "noir"))))
        val promptTags = mutableListOf<String>()
        var closed = 0
        compose.setContent {
            ImagineTheme(darkTheme = false) {
                // By position, the third lambda appends tags, the fourth clears them and the fifth
                // counts closes.
                CyvoNor(CyvoNorState(true, keywords), promptTags, { promptTags += it }, { promptTags.clear() }, { closed++ })
            }
        }
        compose.onNodeWithText("neon").performClick()
        compose.onNodeWithText("noir").performClick()
        compose.onNodeWithText("Add all").performClick()
        compose.waitForIdle()

        // The list is in pick order, and the unpicked "watercolor" is left out.
        assertEquals(listOf("neon", "noir"), promptTags)
        // The sheet closes exactly once for one Add all.
        assertEquals(1, closed)
    }
}
