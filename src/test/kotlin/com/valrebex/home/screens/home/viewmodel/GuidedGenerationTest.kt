package com.valrebex.home.screens.home.viewmodel

import android.graphics.Color
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.IdlingPolicies
import com.mirator.aiart.ui.activity.ImagineActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.galleryPhoto
import testing.reachHome
import testing.shownPixels
import testing.waitUntilTrue
import testing.pickGalleryPhoto
import testing.tapInView

/** On the text-to-image home a photo of the user's own guides the generation (POST /android/generations/guided). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GuidedGenerationTest {
    // The app's effects run on the main thread, as on a phone, also when the view model emits from its IO work.
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    private fun green(pixel: Int) = Color.green(pixel) > 150 && Color.red(pixel) < 110 && Color.blue(pixel) < 110

    @Test
    fun theResultCarriesTheColoursOfTheUsersPhoto() {
        // A failing run ends within two minutes: no wait for the app to settle lasts more than 20 s.
        IdlingPolicies.setMasterPolicyTimeout(20, TimeUnit.SECONDS)
        // Pure green stays green under any tint the stand-in takes from the prompt and the random seed.
        galleryPhoto("fern.png", Color.rgb(10, 240, 20))
        rule.reachHome()
        rule.onNodeWithText("Add image").performClick()
        rule.pickGalleryPhoto("fern.png")
        rule.waitUntilTrue("the home shows the photo", 15000) { rule.shownPixels(::green) > 500 }

        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a fern in the rain")
        rule.tapInView(hasText("Generate again"))

        // The result fills far more of the screen than the 48dp thumbnail: the stand-in kept the photo's green.
        rule.waitUntilTrue("a green result", 45000) { rule.shownPixels(::green) > 30000 }
    }
}
