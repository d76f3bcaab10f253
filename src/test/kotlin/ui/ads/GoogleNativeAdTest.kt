/*
 * Renders GoogleNativeAd with a placeholder native ad. It then walks the activity's view tree
 * twice: once collecting TextView texts to find the placeholder's label, and once collecting view
 * tags to find the data-binding layout tag.
 */
package ui.ads

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertTrue
import org.junit.Rule
import testing.withComposeHost
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleNativeAdTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    @Test
    fun nativeAdIsBoundIntoItsDataBoundLayout() {
        // The FullHeight style is expected to inflate layout_admob_native_full_screen.
        compose.setContent { GoogleNativeAd(style = AdStyle.FullHeight, ad = NativeAd.placeholder("native-unit")) }
        compose.waitForIdle()
        val texts = texts(compose.activity.window.decorView)
        // The collected texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), texts.any { it.contains("Native ad placeholder (native-unit)") })
        // The frame is the layout inflated through the module's binding mapper: its root keeps the layout tag.
        assertTrue(tags(compose.activity.window.decorView).contains("layout/layout_admob_native_full_screen_0"))
    }

    /**
     * Depth-first walk that keeps only TextView texts. Views of other kinds and empty groups add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every view's tag, nulls included, with a parent's tag before its children's.
     */
    private fun tags(view: View): List<Any?> =
        listOf(view.tag) + if (view is ViewGroup) (0 until view.childCount).flatMap { tags(view.getChildAt(it)) } else emptyList()
}
