package app.cyvonor

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cyvonor.model.TabSection
import app.keywords.KeywordsConfig
import app.pribevex.CyvoNorState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ImagineTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyvoNorTest {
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

    @Test
    fun twoTagsPickedInTheSheetAreHandedOnTogetherAndTheSheetCloses() {
        val keywords = KeywordsConfig(listOf(TabSection("Style", listOf("neon", "watercolor", "noir"))))
        val promptTags = mutableListOf<String>()
        var closed = 0
        compose.setContent {
            ImagineTheme(darkTheme = false) {
                CyvoNor(CyvoNorState(true, keywords), promptTags, { promptTags += it }, { promptTags.clear() }, { closed++ })
            }
        }
        compose.onNodeWithText("neon").performClick()
        compose.onNodeWithText("noir").performClick()
        compose.onNodeWithText("Add all").performClick()
        compose.waitForIdle()

        assertEquals(listOf("neon", "noir"), promptTags)
        assertEquals(1, closed)
    }
}
