package app.gallery

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.rules.RuleChain
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.image.util.FileUtils
import app.navigation.ImageSelectedEvent
import app.tasks.TaskHandleFactory
import app.tasks.store.TaskStore
import com.framework.GlobalViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import config.Endpoints
import deviant.DeviantApi
import events.NavEvent
import gallery.repository.GalleryRepository
import gallery.repository.ImageRepository
import imagesearch.ImageSearchService
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import testing.TestMediaProvider
import testing.WebImages
import testing.withComposeHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unsplash.UnSplashApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleSelectionGalleryTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val picked = ArrayList<NavEvent>()
    private val globalViewModel = GlobalViewModel()

    @Before
    fun setUp() {
        WebImages.server
        val config = File(context.cacheDir, "remote_config.json")
        config.writeText("""{"Gallery_Keywords": {"items": ["apple", "sea", "zebra"]}}""")
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /** The next tests start the program, which reads the app's own settings file. */
    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /** The view model as the DI builds it, its web services pointed at the stand-in by the settings. */
    private fun viewModel(screen: String): SingleSelectionGalleryViewModel {
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        val images = ImageRepository(
            retrofit(Endpoints.deviantApiBaseUrl.value).create(DeviantApi::class.java),
            retrofit(Endpoints.unsplashBaseUrl.value).create(UnSplashApi::class.java),
            retrofit(Endpoints.googleBaseUrl.value).create(ImageSearchService::class.java),
            Json,
        )
        return SingleSelectionGalleryViewModel(
            GalleryRepository(TaskHandleFactory(context, TaskStore())), SavedStateHandle(mapOf("screen" to screen)),
            images, Json, context, FileUtils(context), AnalyticsTracker(context),
        )
    }

    private fun show(screen: String, comingFrom: String): SingleSelectionGalleryViewModel {
        val viewModel = viewModel(screen)
        compose.setContent { SingleSelectionGalleryScreen(globalViewModel, { picked.add(it) }, comingFrom, {}, viewModel) }
        return viewModel
    }

    private fun pickedPhoto(): File {
        compose.waitUntil(20_000) { picked.isNotEmpty() }
        return File((picked.single() as ImageSelectedEvent).path)
    }

    @Test
    fun devicePhotoIsHandedBackAsTheSourcePhoto() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(context.cacheDir, "beach.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, photo.path)
            put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png")
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.Images.Media.DATE_ADDED, 1L)
        })
        show("prompt generator gallery", "Text_to_Image_Home")

        compose.waitUntil(10_000) { compose.onAllNodesWithTag("gallery_item_beach.png").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("gallery_item_beach.png").performClick()
        compose.waitUntil(10_000) { globalViewModel.filePath.value != null }

        assertEquals(photo.path, globalViewModel.filePath.value)
    }

    @Test
    fun webSearchShowsMatchesAndThePickIsHandedBack() {
        show("photo lab gallery", "In_Painting_Home")
        compose.onNodeWithTag("gallery_tab_Unsplash").performClick()
        compose.onNodeWithTag("gallery_search").performTextInput("red apple")
        compose.onNodeWithTag("gallery_search").performImeAction()

        compose.waitUntil(20_000) { compose.onAllNodesWithTag("gallery_result_0").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithTag("gallery_result_1").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithTag("gallery_result_0").performClick()

        val photo = pickedPhoto()
        val bitmap = BitmapFactory.decodeFile(photo.path)
        assertEquals(512, bitmap.width)
        // The stand-in's "red-apple" picture, saved as JPEG (colours within a few steps).
        val pixel = bitmap.getPixel(2, 2)
        assertTrue(Color.red(pixel) > 190 && Color.green(pixel) < 45 && Color.blue(pixel) < 55)
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyState() {
        show("photo lab gallery", "In_Painting_Home")
        compose.onNodeWithTag("gallery_tab_Google").performClick()
        compose.onNodeWithText("zebra").performClick()

        compose.waitUntil(20_000) { compose.onAllNodesWithTag("gallery_empty").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("gallery_empty").assertTextContains("zebra", substring = true)
        assertTrue(WebImages.server.requests.any { it.startsWith("/search?") && it.contains("q=zebra") })
    }
}
