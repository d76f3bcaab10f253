/*
 * Draws a 400x200 PNG split red and blue at x=200, builds PLCropViewModel with that file's
 * URL-encoded path as its route argument, and selects the 1:1 ratio. A CropViewUpdater is then
 * bound to a freshly inflated binding, sharing a TopBarState and an overlay flag with the test.
 * Pressing apply on the top bar raises the overlay, and the test advances the main looper until
 * the crop callback has passed through onCropSuccess and handed on exactly one ImageSelectedEvent.
 * That event must keep the original path as its base, point to a 200x200 image that keeps both
 * colours, and leave the overlay lowered.
 */
package app.melbera.crop

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.billing.store.PurchaseStore
import app.home.topbar.TopBarState
import app.navigation.ImageSelectedEvent
import com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel
import crop.CropEventSelect
import events.NavEvent
import images.ImageSaver
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import subscription.SubscriptionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoLabCropTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun applyCropsThePhotoToTheSelectedRatioAndHandsItOn() {
        // 400x200: the left half red, the right half blue.
        val photo = File(context.cacheDir, "photo.png")
        // The sharp colour split makes it possible to tell from pixel colours which columns
        // survived the crop.
        val source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 200) source.setPixel(x, y, if (x < 200) Color.RED else Color.BLUE)
        // PNG is lossless, so every pixel decodes to exactly the colour written above.
        photo.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The route argument arrives URL-encoded, as MelbeRaNavHandler sends it.
        val viewModel = PLCropViewModel(
            SavedStateHandle(mapOf("imagePath" to URLEncoder.encode(photo.path, "UTF-8"))),
            ImageSaver(context), SubscriptionState(PurchaseStore(context, null)), Json, AnalyticsTracker(context),
        )
        viewModel.onEvent(CropEventSelect("1:1"))
        // The ratio is read back from the view model's state, so the view gets whatever the
        // selection stored; for example "1:1" splits into 1f and 1f.
        val (aspectX, aspectY) = viewModel.selectedRatio.value.split(":").map { it.toFloat() }

        // A started activity supplies the context that the binding and the crop view are inflated
        // in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = CropViewBindingInflater(LayoutInflater.from(activity), FrameLayout(activity), false)
        val topBar = TopBarState()
        val overlay = mutableStateOf(false)
        val handedOn = ArrayList<NavEvent>()
        // The trailing lambda receives the cropped result and routes it through onCropSuccess, and
        // every event it hands on lands in handedOn.
        CropViewUpdater(
            Color.BLACK, viewModel.imageUri, activity, aspectX, aspectY, topBar, Color.WHITE, overlay, MainScope(),
        ) { cropped -> viewModel.onCropSuccess(cropped, "In_Painting_Home") { handedOn.add(it) } }.invoke(binding)

        // The overlay is checked before the looper is idled, so it must be raised synchronously by
        // the apply click.
        topBar.onApplyClick()
        assertTrue(overlay.value)
        // Up to 100 rounds: each sleeps 20 ms of real time for background work, then runs the
        // paused main looper 100 ms ahead; once an event arrives, the remaining rounds do nothing.
        repeat(100) {
            if (handedOn.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        // single() fails on zero events as well as on more than one.
        val event = handedOn.single() as ImageSelectedEvent
        assertEquals(photo.path, event.basePath)
        val cropped = BitmapFactory.decodeFile(event.path)
        // A centred 1:1 crop of 400x200 keeps the full height of 200, so it takes source columns
        // 100 to 299.
        assertEquals(200, cropped.width)
        assertEquals(200, cropped.height)
        // The centred square keeps half of each colour.
        assertTrue(Color.red(cropped.getPixel(40, 100)) > 200 && Color.blue(cropped.getPixel(40, 100)) < 60)
        assertTrue(Color.blue(cropped.getPixel(160, 100)) > 200 && Color.red(cropped.getPixel(160, 100)) < 60)
        assertEquals(false, overlay.value)
    }
}
