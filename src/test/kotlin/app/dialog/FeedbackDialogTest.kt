package app.dialog

import analytics.AnalyticsTracker
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.window.Dialog
import androidx.test.core.app.ApplicationProvider
import app.analytics2.CustomEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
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
class FeedbackDialogTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    @Test
    fun thumbsDownWithAReasonSendsTheFeedbackEventsAndCloses() {
        val analytics = AnalyticsTracker(ApplicationProvider.getApplicationContext())
        val viewModel = FeedbackDialogViewModel()
        val feedback = mutableListOf<Pair<String, String>>()
        var dismissed = 0
        FirebaseAnalytics.loggedEvents.clear()
        compose.setContent {
            ImagineTheme(darkTheme = false) {
                Dialog(onDismissRequest = {}) {
                    val state = viewModel.currentUiState()
                    FeedbackDialogContent(
                        { name -> analytics.track(CustomEvent(name)) },
                        viewModel,
                        { dismissed++ },
                        state.isDisagree,
                        state,
                        rememberCoroutineScope(),
                        { text, reaction -> feedback += text to reaction },
                        {}
                    )()
                }
            }
        }
        compose.onNodeWithTag("disagree").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Inappropriate Content").performClick()
        compose.onNodeWithText("Submit Feedback", ignoreCase = true).performClick()
        compose.waitForIdle()

        assertEquals(listOf("Inappropriate Content" to "BAD"), feedback)
        assertEquals(listOf("Inappropriate_content", "Feedback_Submit"), FirebaseAnalytics.loggedEvents.map { it.first })
        assertEquals(1, dismissed)
        // The form starts over for the next result.
        assertEquals(false, viewModel.currentUiState().isDisagree)
    }
}
