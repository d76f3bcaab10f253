package com.mirator.speech_to_text.presentation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** J15: from the start, the home's mic opens the dictation sheet; what the recognizer hears while the mic is held lands in the prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DictatePromptTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun heldMicPutsTheRecognizedTextIntoThePrompt() {
        // The device: microphone allowed, a recognition service installed.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.recognizer", "com.example.recognizer.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))

        rule.reachHome()
        // The mic is the first button under the prompt field.
        val field = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[0].boundsInRoot
        val mic = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()
            .first { it.boundsInRoot.top >= field.bottom - 1 }.boundsInRoot
        rule.onAllNodes(isRoot())[0].performTouchInput { click(mic.center) }
        rule.waitFor(1500)

        // The sheet's mic button sits in the middle of its bottom 288dp: hold it, the recognizer hears, release.
        val sheet = rule.onAllNodes(isRoot())[1]
        var center = Offset.Zero
        sheet.performTouchInput { center = Offset(width / 2f, height - with(rule.density) { 144.dp.toPx() }); down(center) }
        rule.waitFor(500)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("a paper boat on a pond")) }
        )
        rule.waitFor(500)
        sheet.performTouchInput { up() }
        rule.waitUntilShown("a paper boat on a pond")
        rule.waitFor(1000)
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("a paper boat on a pond"))
    }
}
