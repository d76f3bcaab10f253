package app.cyvonor

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/**
 * From the home, two tags picked in the tags sheet (the settings file's "Keywords") join the prompt; the
 * random-prompt icon puts one of the settings file's "random_prompts" in the prompt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TagsSheetTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun twoTagsPickedInTheSheetJoinThePrompt() {
        rule.reachHome()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a red bicycle")
        rule.waitFor(500)
        rule.onNodeWithContentDescription("Tag").performClick()
        rule.waitUntilShown("golden hour")
        // The sheet opens at its partial height; a swipe up brings its Add all button into view.
        rule.onNodeWithText("golden hour").performTouchInput { swipeUp() }
        rule.waitFor(800)
        rule.onNodeWithText("golden hour").performClick()
        rule.onNodeWithText("neon glow").performClick()
        rule.onNodeWithText("Add all").performClick()
        rule.waitFor(1500)
        // The sheet is closed and the prompt's tag button counts the two tags.
        rule.onNodeWithText("No tags selected").assertDoesNotExist()
        rule.onNodeWithText("2").assertExists()
    }

    @Test
    fun theRandomPromptIconPutsAConfiguredPromptInTheField() {
        rule.reachHome()
        // The prompt's row of icons (no descriptions): the random prompt in its centre is the first.
        rule.onAllNodes(hasContentDescription("") and hasClickAction())[0].performClick()
        rule.waitFor(500)
        rule.onAllNodes(hasSetTextAction())[0].assert(
            hasText("a red kite over green hills") or hasText("a glass teapot full of stars") or hasText("an owl wearing a tiny crown")
        )
    }
}
