package start

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import java.io.File

/**
 * The host's part of a run, for the README's start command: Robolectric creates ImagineApp from
 * the manifest and launches ImagineActivity; the steps in -Dsteps run in order, separated by ';':
 * click:TEXT (a node by its text or content description), type:TEXT (into the focused text field),
 * back, wait:MILLIS, shot:NAME (target/screens/NAME.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriver {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun run() {
        val steps = System.getProperty("steps").orEmpty().ifBlank { "wait:1000;shot:start" }
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val op = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (op) {
                "click" -> rule.onNode(hasText(arg) or hasContentDescription(arg), useUnmergedTree = true).performClick()
                "type" -> rule.onNode(hasSetTextAction()).performTextInput(arg)
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> rule.mainClock.advanceTimeBy(arg.toLong())
                "shot" -> shot(arg)
                else -> error("unknown step $step")
            }
            rule.waitForIdle()
        }
    }

    private fun shot(name: String) {
        val dir = File(System.getProperty("screenshotDir", "target/screens")).apply { mkdirs() }
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${File(dir, "$name.png").absolutePath}")
    }
}
