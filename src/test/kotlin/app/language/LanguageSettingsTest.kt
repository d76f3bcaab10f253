package app.language

import analytics.AnalyticsTracker
import android.app.Application
import android.content.ComponentName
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
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ImagineTheme
import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingsTest {
    val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun newViewModel() = LanguageSettingsViewModel(LanguageListProvider(LocaleDataSource()), AnalyticsTracker(context))

    @After
    fun resetLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun aPickedLanguageIsAppliedAndSelectedByTheNextScreen() {
        // The app's languages are applied through a running AppCompat activity, as the app's own.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        controller.setup()
        val viewModel = newViewModel()
        compose.setContent { ImagineTheme(darkTheme = false) { LanguageSettingsContent(viewModel) } }
        compose.waitForIdle()
        // With no app language set, English (the tag's fallback) is selected.
        assertEquals(0, viewModel.uiState.value.selectedLanguageIndex)

        compose.onNodeWithText("French").performClick()
        compose.waitForIdle()
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        val next = newViewModel()
        compose.waitForIdle()
        assertEquals("French", (next.uiState.value.languages[next.uiState.value.selectedLanguageIndex] as languages.LanguageOption).name)
    }
}
