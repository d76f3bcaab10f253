package start

import android.graphics.Bitmap
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.asInstalledApp
import testing.swipeIntoView
import testing.waitFor
import testing.waitUntilShown
import java.io.File

/**
 * The host's part of a run, for the README's start command: Robolectric creates ImagineApp from
 * the manifest and launches ImagineActivity; the steps in -Dsteps run in order, separated by ';':
 * click:TEXT (a node by its text or content description, swiped up into view first), tap:X,Y (a touch at that pixel of the
 * screen, 411 x 891), type:TEXT (into the focused text field, else the first one),
 * ime (the keyboard's action key on the focused text field), back, wait:MILLIS (what background work posts to the main thread is taken in every 100 ms), until:TEXT (waits up to a minute for it to show), shot:NAME (target/screens/NAME.png, one file per window, drawn as the window shows it), tree (prints the
 * semantics tree of each window). -Dlog=1 prints the app's log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartDriver {
    // Effects run on the main thread as on a device (navigation refuses a collector resumed on IO).
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun run() {
        if (System.getProperty("log") != null) ShadowLog.stream = System.out
        val steps = System.getProperty("steps").orEmpty().ifBlank { "wait:1000;shot:start" }
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val op = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (op) {
                "click" -> (hasText(arg) or hasContentDescription(arg)).let { target ->
                    rule.swipeIntoView(target)
                    rule.onNode(target, useUnmergedTree = true).performClick()
                }
                "type" -> rule.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().size.let { focused ->
                    if (focused == 1) rule.onNode(hasSetTextAction() and isFocused()) else rule.onAllNodes(hasSetTextAction())[0]
                }.performTextInput(arg)
                "ime" -> rule.onNode(hasSetTextAction() and isFocused()).performImeAction()
                "tap" -> rule.onAllNodes(isRoot()).let { it[it.fetchSemanticsNodes().size - 1] }.performTouchInput {
                    click(Offset(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat()))
                }
                "back" -> rule.runOnUiThread { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> repeat((arg.toInt() / 100).coerceAtLeast(1)) { rule.waitFor(100); rule.waitForIdle() }
                "until" -> rule.waitUntilShown(arg, 60000)
                "shot" -> shot(arg)
                "tree" -> rule.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
                    println(rule.onAllNodes(isRoot(), useUnmergedTree = true)[it].printToString())
                }
                else -> error("unknown step $step")
            }
            rule.waitForIdle()
        }
    }

    private fun shot(name: String) {
        val dir = File(System.getProperty("screenshotDir", "target/screens")).apply { mkdirs() }
        // One file per window that shows: NAME.png for the activity, NAME-1.png ... for dialogs and sheets over it,
        // each drawn from its window's view, with the views beside Compose (the banner).
        @Suppress("UNCHECKED_CAST")
        val windows = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(android.view.WindowManagerGlobal.getInstance()) as List<android.view.View>
        windows.filter { it.isShown && it.width > 0 && it.height > 0 }.forEachIndexed { index, view ->
            val file = File(dir, if (index == 0) "$name.png" else "$name-$index.png")
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(android.graphics.Canvas(bitmap)) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot ${file.absolutePath}")
        }
    }
}
