/*
 * Drives ImagineActivity from the home through the drawer's DISCORD entry, which must start a VIEW
 * intent for Settings.firstSocialUrl. It then goes through the Image settings screen's folder
 * switch and checks, in order, the analytics event names those taps log. The rule is handed to
 * asInstalledApp, whose result is the JUnit rule.
 */
package analytics

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing2.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor

/** From the start, the drawer's and image settings' action events reach the analytics record under the names the code gives them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AnalyticsRecordTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun drawerAndSettingsActionsAreRecordedByName() {
        rule.reachHome()
        // Cleared only after reaching the home, so start-up events cannot count.
        FirebaseAnalytics.loggedEvents.clear()
        rule.onNodeWithContentDescription("Menu icon").performClick()
        rule.waitFor(800)
        rule.onNodeWithContentDescription("DISCORD").performClick()
        rule.waitFor(500)
        // The shadow activity keeps the intents it was asked to start, so the link is read back
        // rather than opened.
        val link = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Settings.firstSocialUrl.value, link.dataString)
        rule.onNodeWithText("Image settings").performClick()
        rule.waitFor(1500)
        // The gallery folder switch starts on; one flip turns it off.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performClick()
        rule.waitFor(500)

        val expected = listOf(
            "SettingsPanel_Click_discord_button",
            "SettingsPanel_Click_image_settings",
            "ImageSettings_Toggle",
            "Create_new_gallery_folder_toggle_OFF",
        )
        // The filter drops unrelated events but keeps logged order and repeats, so a missing,
        // doubled or reordered expected event fails the test.
        assertEquals(expected, FirebaseAnalytics.loggedEvents.map { it.first }.filter { it in expected })
    }
}
