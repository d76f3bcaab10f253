/*
 * Drives LanguageSettingsContent with a real view model. It checks that a picked language becomes
 * the AppCompat application locale, and that a view model built afterwards selects it. The
 * application locales are held by AppCompatDelegate, not by a view model, so the second view model
 * reflects the first one's choice. For the same reason, @After resets them to empty.
 */
package app.language

import analytics.AnalyticsTracker
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import app.language2.LanguageListProvider
import locale.LocaleDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.withComposeHost
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.ImagineTheme
import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingsTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds a fresh view model on each call. The test makes a second one after the pick to see
     * what a new screen selects.
     */
    private fun newViewModel() = LanguageSettingsViewModel(LanguageListProvider(LocaleDataSource()), AnalyticsTracker(context))

    @After
    fun resetLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun aPickedLanguageIsAppliedAndSelectedByTheNextScreen() {
        // The app's languages are applied through a running AppCompat activity, as the app's own.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because setup runs the activity's creation and an
        // AppCompatActivity needs an AppCompat theme by then.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        controller.setup()
        val viewModel = newViewModel()
        compose.setContent { ImagineTheme(darkTheme = false) { LanguageSettingsContent(viewModel) } }
        compose.waitForIdle()
        // With no app language set, English (the tag's fallback) is selected.
        assertEquals(0, viewModel.uiState.value.selectedLanguageIndex)

        compose.onNodeWithText("French").performClick()
        compose.waitForIdle()
        // toLanguageTags joins the tags with commas, so a list holding only French reads "fr".
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        val next = newViewModel()
        compose.waitForIdle()
        assertEquals("French", (next.uiState.value.languages[next.uiState.value.selectedLanguageIndex] as languages.LanguageOption).name)
    }
}
