/*
 * Renders PromptGeneratorScreen alone in a compose host. It counts how often the screen's
 * onNavigate callback runs after "Generate prompt" is pressed, for a view model built with a given
 * number of used free tries.
 */
package app.home.prompt2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.framework.GlobalViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorParts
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
class PromptGeneratorScreenTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    /**
     * Returns the number of onNavigate calls. waitForIdle lets the click's effects finish before
     * the count is read.
     */
    private fun pickPhoto(freeTriesUsed: Long): Int {
        val viewModel = PromptGeneratorParts(freeTriesUsed).viewModel()
        var galleryOpened = 0
        compose.setContent {
            ImagineTheme(darkTheme = false) {
                PromptGeneratorScreen(onNavigate = { galleryOpened++ }, model = viewModel, globalViewModel = GlobalViewModel())
            }
        }
        compose.onNodeWithText("Generate prompt").performClick()
        compose.waitForIdle()
        return galleryOpened
    }

    @Test
    fun anUnpaidUserWithATryLeftPicksAPhoto() {
        // With 2 tries used, one press must navigate exactly once. PromptFromPhotoTest sets the
        // count to 3 and meets the Pro offer instead.
        assertEquals(1, pickPhoto(freeTriesUsed = 2))
    }
}
