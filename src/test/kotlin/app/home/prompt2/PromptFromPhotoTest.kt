package app.home.prompt2

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.mirevel.AnalyticsTracker
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.putPhotos
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** From the start, the home's prompt generator writes a prompt for a photo of the user's own, and it goes on the home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PromptFromPhotoTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aPhotosPromptIsUsedOnTheHome() = rule.dumpOnFailure {
        takeAPhotosPrompt()
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("40x30 pixels", substring = true))
    }

    @Test
    fun anEditedPromptStaysWhenThePhoneTurns() = rule.dumpOnFailure {
        takeAPhotosPrompt()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("a lighthouse at dusk")
        // The phone turns (the activity is made anew): the user's words stay, the taken prompt is not put back.
        rule.activityRule.scenario.recreate()
        rule.waitUntilShown("Text to Image")
        rule.waitFor(1000)
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("a lighthouse at dusk"))
    }

    @Test
    fun anUnpaidUserPastTheFreeTriesIsOfferedPro() = rule.dumpOnFailure {
        // The app counts used tries under "FreeTries" in its preferences; its shipped config allows 3.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AnalyticsTracker.putPref("FreeTries", 3L, app.getSharedPreferences("SharedPreferenceImagine", Context.MODE_PRIVATE))
        pressGeneratePrompt()
        rule.waitUntilShown("Your prompt needs Pro")
    }

    /** From the start: the prompt the generator writes for a photo of the user's, taken onto the home. */
    private fun takeAPhotosPrompt() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        putPhotos("lake.png" to Color.BLUE)
        pressGeneratePrompt()
        rule.waitUntilShown("Recents")
        rule.onNodeWithTag("gallery_item_lake.png").performClick()
        rule.waitUntilShown("40x30 pixels")
        rule.onNodeWithText("Copy Prompt").performClick()

        rule.waitUntilShown("Text to Image")
        rule.waitFor(1000)
    }

    /** From the start to the home's prompt generator, then its "Generate prompt". */
    private fun pressGeneratePrompt() {
        rule.reachHome()
        // The prompt generator's icon is the one left of History, the last of the row under the prompt field.
        val field = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[0].boundsInRoot
        val row = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).fetchSemanticsNodes()
            .map { it.boundsInRoot }.filter { it.top >= field.bottom - 1 && it.top < field.bottom + 80 }.sortedBy { it.left }
        rule.onAllNodes(isRoot())[0].performTouchInput { click(row[row.size - 2].center) }
        rule.waitUntilShown("Upload an image and get a prompt for it")
        rule.onNodeWithText("Generate prompt").performClick()
    }
}
