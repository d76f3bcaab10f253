/*
 * Starts ImagineActivity as an installed app, reaches the home, and drives the drawer opened from
 * the top bar's "Menu icon". openDrawerItem opens the drawer, asserts that an item is visible,
 * taps it, and waits. Each test then checks an outcome outside the UI: values in the
 * "SharedPreferenceImagine" preferences, names in FirebaseAnalytics.loggedEvents, the application
 * locales, Intercom's presented spaces, or the intents Robolectric recorded as started.
 * resetLocale runs after every test because locales set through AppCompatDelegate apply to the
 * whole app and would carry into the next test.
 */
package com.mirator.aiart.drawer.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.LocaleListCompat
import app.billing2.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.mirator.aiart.ui.activity.ActivityViewModel
import com.mirator.aiart.ui.activity.ImagineActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.waitUntilShown

/** From the start, the drawer's settings (theme, image settings, language) and its help and legal links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DrawerSettingsTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    /**
     * A getter, so each read goes through the current activity and sees writes made since the last
     * read.
     */
    private val prefs get() = rule.activity.getSharedPreferences("SharedPreferenceImagine", Context.MODE_PRIVATE)

    @After
    fun resetLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    private fun openDrawerItem(title: String) {
        rule.onNodeWithContentDescription("Menu icon").performClick()
        // The drawer gets 800 ms to open before its item is looked up; the screen or sheet the
        // item opens gets 1500 ms.
        rule.waitFor(800)
        // Asserting visibility first makes a hidden or missing item fail with a clear message
        // instead of a click on nothing.
        rule.onNodeWithText(title).assertIsDisplayed()
        rule.onNodeWithText(title).performClick()
        rule.waitFor(1500)
    }

    @Test
    fun darkModeIsAppliedAndKeptForTheNextStart() {
        rule.reachHome()
        // The drawer stays closed until the top bar's menu opens it.
        rule.onNodeWithText("Dark mode").assertIsNotDisplayed()
        openDrawerItem("Dark mode")
        // The theme sheet's tiles, in order System, Light, Dark.
        rule.onAllNodes(hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image), useUnmergedTree = true)[2].performClick()
        rule.waitFor(1500)

        assertEquals("Dark", prefs.getString("App Theme", null))
        assertTrue("Theme_Dark" in FirebaseAnalytics.loggedEvents.map { it.first })
        // Samples one pixel near the left edge, 300 px down the root; a luminance below 0.3 on the
        // 0 (black) to 1 (white) scale counts as dark.
        val background = rule.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap().getPixel(5, 300)
        assertTrue("home background ${Integer.toHexString(background)} is not dark", android.graphics.Color.luminance(background) < 0.3f)
        // The next start's activity state reads the kept choice.
        val next = ActivityViewModel(rule.activity.viewModel.prefs, rule.activity.viewModel.analytics)
        // The wait gives the new view model time to fill uiFlow before it is read.
        rule.waitFor(500)
        assertEquals(true, next.uiFlow.value.isDarkMode)
    }

    @Test
    fun aSaveTypeIsKeptAndThePremiumTypeAsksForPremium() {
        rule.reachHome()
        openDrawerItem("Image settings")
        rule.onNodeWithText("JPG").performClick()
        rule.waitFor(500)
        // The button reads "JPG", but the stored value is lowercase "jpg".
        assertEquals("jpg", prefs.getString("Save Image Type", null))
        // WEBP is premium: unpaid, the premium dialog opens and the choice stays.
        rule.onNodeWithText("WEBP").performClick()
        rule.waitFor(1500)
        // Still "jpg" from the step above: the WEBP click did not overwrite the stored choice.
        assertEquals("jpg", prefs.getString("Save Image Type", null))
        // Any open dialog counts here as the premium dialog.
        assertTrue(rule.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aPickedLanguageIsApplied() {
        rule.reachHome()
        openDrawerItem("Language settings")
        rule.onNodeWithText("French").performClick()
        rule.waitFor(1500)
        // For a single French locale, toLanguageTags gives "fr".
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun helpAndLegalItemsStartWhatTheCodeBuilds() {
        rule.reachHome()
        openDrawerItem("Help")
        rule.waitUntilShown("Chat with us")
        rule.onNodeWithText("Chat with us").performClick()
        rule.waitFor(500)
        // last() is the most recently presented space.
        assertEquals(IntercomSpace.Messages, Intercom.client().presentedSpaces.last())

        openDrawerItem("Help")
        rule.onNodeWithText("Contact us").performClick()
        rule.waitFor(500)
        // nextStartedActivity removes and returns the oldest recorded intent, so the terms check
        // below reads the next one.
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent carries no address, only the "mailto:" scheme.
        assertEquals("mailto:", mail.dataString)

        openDrawerItem("Terms of use")
        val terms = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // The browser intent must open exactly the URL held in Settings.termsUrl.
        assertEquals(Settings.termsUrl.value, terms.dataString)
        assertTrue("SettingsPanel_Click_terms_of_legal" in FirebaseAnalytics.loggedEvents.map { it.first })
    }
}
