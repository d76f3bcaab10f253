package com.mirator.speech_to_text.presentation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import testing.waitUntilTrue
import testing.waitUntilShown

/**
 * From the start, the home's mic opens the dictation sheet; what the recognizer hears while the mic is held lands in
 * the prompt; a recognizer's error and a refused microphone show what the code shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DictatePromptTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun heldMicPutsTheRecognizedTextIntoThePrompt() {
        val sheet = holdTheSheetMic()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("a paper boat on a pond")) }
        )
        rule.waitFor(500)
        sheet.performTouchInput { up() }
        rule.waitUntilShown("a paper boat on a pond")
        rule.waitFor(1000)
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("a paper boat on a pond"))
    }

    @Test
    fun aRecognitionErrorIsOnlyLoggedAndNothingHeardLeavesThePromptEmpty() {
        val sheet = holdTheSheetMic()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        rule.waitFor(500)
        // The recognizer only logs its error: the sheet goes on recording; released with nothing heard, it closes.
        rule.onNodeWithText("Recording…").assertExists()
        sheet.performTouchInput { up() }
        rule.waitFor(1000)
        assertEquals(1, rule.onAllNodes(isRoot()).fetchSemanticsNodes().size)
        rule.onAllNodes(hasSetTextAction())[0].assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
    }

    @Test
    fun aRefusedMicrophoneOpensNoSheet() {
        tapTheMic(allowed = false)
        rule.waitUntilTrue("the microphone asked for") { shadowOf(rule.activity).lastRequestedPermission != null }
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // Refused, the sheet stays away and the home stays as it was.
        rule.waitFor(1000)
        assertEquals(1, rule.onAllNodes(isRoot()).fetchSemanticsNodes().size)
        rule.onNodeWithText("Tap and hold to record").assertDoesNotExist()
    }

    /** From the start, on a device with a recognition service, taps the home's mic; [allowed] grants or refuses the microphone. */
    private fun tapTheMic(allowed: Boolean) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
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
    }

    /** Opens the sheet with the microphone allowed and holds its mic button, in the middle of its bottom 288dp; returns the sheet. */
    private fun holdTheSheetMic(): SemanticsNodeInteraction {
        tapTheMic(allowed = true)
        val sheet = rule.onAllNodes(isRoot())[1]
        sheet.performTouchInput { down(Offset(width / 2f, height - with(rule.density) { 144.dp.toPx() })) }
        rule.waitFor(500)
        return sheet
    }
}
