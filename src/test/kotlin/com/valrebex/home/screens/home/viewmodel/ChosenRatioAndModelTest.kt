package com.valrebex.home.screens.home.viewmodel

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import java.net.URL
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.generationServerUrl
import testing.reachHome
import testing.waitUntilShown
import testing.tapInView

/** J17: from the start, the aspect ratio and model picked on the home go with the next generation request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ChosenRatioAndModelTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    // The settings file's second model (Detailed) is premium: the store answers paid here.
    @get:Rule
    val host = asPayingUser(rule)

    @Test
    fun theChosenAspectRatioAndModelGoWithTheRequest() = rule.dumpOnFailure {
        rule.reachHome()
        rule.onNodeWithText("16:9").performClick()
        rule.onNodeWithText("Standard").performClick()
        rule.waitUntilShown("DETAILED")
        rule.onNodeWithText("DETAILED").performClick()
        rule.waitUntilShown("Detailed")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a kite over the sea")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        rule.waitUntilShown("a kite over the sea", 60000)
        // The home sends the model's id as style_id (e_2.M).
        val received = URL("$generationServerUrl/received").readText().lines()
        assertTrue(received.toString(), "aspect_ratio=16:9" in received && "style_id=2" in received)
    }
}
