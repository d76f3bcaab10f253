/*
 * Drives the app from its start to a result and checks the rating dialog that the first Save tap
 * shows. After generateFromHome, a plain click on Save shows a RateUsDialog, read back through
 * ShadowDialog. Its positive button starts an ACTION_VIEW intent for the app's store page and
 * dismisses the dialog. The test then makes a second result from the home and taps Save again,
 * checking that the shown dialogs still hold only the first RateUsDialog.
 */
package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor
import testing.waitUntilShown
import testing.tapInView

/** From the start, the first plain Save tap with a result asks once for a rating; Rate opens the app's store page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RateUsDialogTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun theFirstSaveTapAsksOnceForARating() = rule.dumpOnFailure {
        rule.generateFromHome("a lighthouse in the fog")
        // A plain click, rather than the long press that SaveResultTest uses to save, is what
        // opens the dialog.
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performClick()
        // The short wait lets the dialog appear before the latest dialog is read. Any other dialog
        // type would fail the cast.
        rule.waitFor(500)
        val dialog = ShadowDialog.getLatestDialog() as RateUsDialog
        assertEquals("If you like the art you make here, please take a moment to rate the app.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // The button is clicked on the UI thread, which owns the dialog's views.
        rule.runOnUiThread { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        rule.waitFor(500)
        // The intent started by the positive button.
        val rate = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.mirator.aiart"), rate.data)
        // The positive button also dismisses the dialog.
        assertFalse(dialog.isShowing)
        // Closing ran the save tap's action once: the results' back, to the home.
        rule.waitUntilShown("Advanced settings")
        // The field still holds the earlier prompt, so it is cleared before the new one is typed.
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a harbour at noon")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        // Waiting for the new prompt text ensures the second result is shown before Save is tapped
        // again.
        rule.waitUntilShown("a harbour at noon", 60000)
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performClick()
        rule.waitFor(500)
        // One RateUsDialog among all the shown dialogs, and the same instance as before, shows
        // that the second tap asked nothing new.
        assertEquals(listOf(dialog), ShadowDialog.getShownDialogs().filterIsInstance<RateUsDialog>())
    }
}
