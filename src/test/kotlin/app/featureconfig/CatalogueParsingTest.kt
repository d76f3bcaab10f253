package app.featureconfig

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppModuleProviders
import app.prompts.RandomPromptsConfig
import app.remoteconfig.ConfigSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirator.aiart.R
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The catalogues as the fetchers read them from the remote-config stand-in's settings file, with the
 * app's Json (AppModuleProviders.provideScope): unknown keys are skipped and a missing field takes the
 * model's default; a missing value takes the fetcher's default; a value that fails to parse throws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueParsingTest {
    private val source = ConfigSource(ApplicationProvider.getApplicationContext(), AppModuleProviders.provideScope())

    private fun serve(settings: String) {
        val file = File.createTempFile("remote_config", ".json").apply { writeText(settings); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** The shipped settings file is active again for the tests that follow. */
    @After
    fun shippedSettings() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        serve(resources.openRawResource(R.raw.remote_config).use { it.readBytes().decodeToString() })
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    @Test
    fun catalogueValuesParseByTheAppsRules() = runBlocking {
        serve("""{"text_to_image_models": [{"model_id": 2, "name": "Detailed", "colour": "red"}],""" +
            """ "text_to_image_aspect_ratios": "[{\"ratio\": \"16:9\""}""")
        val model = TextToImageModelsFetcher(source)().single()
        assertEquals(listOf(2, true), listOf(model.id, model.isGenerationAllowed))
        assertEquals(RandomPromptsConfig(emptyList()), TagConfigFetcher(source, 3)())
        assertEquals(emptyList<Any>(), PromptGeneratorDemoFetcher(source)())
        assertThrows(SerializationException::class.java) { runBlocking { TextToImageAspectRatiosFetcher(source)() } }
        Unit
    }
}
