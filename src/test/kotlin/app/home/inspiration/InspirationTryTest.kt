package app.home.inspiration

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** From the home, an inspiration of the settings file tapped and tried puts its prompt and style on the home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class InspirationTryTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun triedInspirationFillsThePromptAndStyle() = rule.dumpOnFailure {
        rule.reachHome()
        val fox = hasContentDescription("Style Slider Item a fox reading a book", substring = true)
        // The grid: the home's form, the inspirations' title, then the inspirations (the fox is the second).
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(3)
        rule.waitFor(500)
        rule.onNode(fox).performClick()
        rule.waitUntilShown("Try This Prompt")
        rule.onNodeWithText("Try This Prompt").performClick()
        rule.waitFor(1000)
        rule.onNodeWithText("Try This Prompt").assertDoesNotExist()
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("a fox reading a book in an autumn forest"))
        // The inspiration's style (style_id 1) is the home's style now.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(0)
        rule.waitFor(500)
        rule.onNodeWithText("Anime").assertExists()
    }
}
