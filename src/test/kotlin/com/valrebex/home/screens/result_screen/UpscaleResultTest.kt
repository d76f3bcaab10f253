package com.valrebex.home.screens.result_screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor
import testing.waitUntilShown

/** From the start, a result is upscaled from the customize sheet by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class UpscaleResultTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    // Upscaling is a paid feature (unpaid, the button opens the enhance sheet): only this test makes the store
    // answer paid, with an owned weekly subscription, before the start asks it.
    @get:Rule
    val host = asPayingUser(rule)

    @Test
    fun aResultIsUpscaledFromTheCustomizeSheet() = rule.dumpOnFailure {
        rule.generateFromHome("a castle on a hill")
        // The customize button sits at the preview's bottom-start corner.
        rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true)
            .performTouchInput { click(Offset(40f, height - 40f)) }
        rule.waitUntilShown("Upscale")
        rule.onNodeWithText("Upscale").performClick()
        rule.waitFor(8000)
        // Reopened, the sheet offers to remove the upscale that the stand-in server sent back.
        rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true)
            .performTouchInput { click(Offset(40f, height - 40f)) }
        rule.waitUntilShown("Remove upscale", 30000)
    }
}
