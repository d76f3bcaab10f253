package app.bottomsheet

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import java.net.URL
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.generationServerUrl
import testing.waitFor
import testing.waitUntilShown
import testing.waitUntilTrue

/** From the start, the results' "Edit prompt" sheet takes a changed prompt and generates it anew; a refused one shows the error as the home does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditPromptSheetTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    private val sheetField = hasSetTextAction() and hasAnyAncestor(isDialog())

    @Test
    fun anEditedPromptIsGeneratedAndARefusedOneShowsTheError() = rule.dumpOnFailure {
        rule.generateFromHome("two blue boats on a calm lake")
        rule.onNodeWithText("Edit prompt").performClick()
        rule.waitUntilTrue("the edit sheet") { rule.onAllNodes(sheetField).fetchSemanticsNodes().isNotEmpty() }
        generate("two red boats at night")
        // The new prompt went to the server and its result is the one the results show.
        rule.waitUntilTrue("the new result", 60000) {
            "prompt=two red boats at night" in URL("$generationServerUrl/received").readText().lines() &&
                rule.onAllNodes(hasText("two red boats at night") and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()
        }
        // "nude" is a word of the settings file's profanity list.
        generate("a nude statue in a garden")
        rule.waitUntilShown("NSFW content Detected.")
    }

    /** In the edit sheet, which shows the prompt editable and no error: [prompt] in place of the prompt, then Generate. */
    private fun generate(prompt: String) {
        rule.onNodeWithText("NSFW content Detected.").assertDoesNotExist()
        rule.onNode(sheetField).assertIsEnabled().performTextClearance()
        rule.onNode(sheetField).performTextInput(prompt)
        rule.waitFor(1000)
        rule.onNode(hasText("Generate") and hasAnyAncestor(isDialog())).performClick()
        // The results' event collector runs on the test dispatcher: let it take the generation's event.
        rule.waitForIdle()
    }
}
