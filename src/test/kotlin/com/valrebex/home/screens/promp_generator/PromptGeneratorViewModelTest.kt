/*
 * Builds a PromptGeneratorViewModel by hand from the app's own classes and checks that a photo
 * becomes the prompt the local generation server writes for it, with one free try counted.
 * PromptGeneratorParts stores the used free tries and a saved token in preferences. Its
 * viewModel() then assembles the HTTP session, the art-count updater and the save function that
 * the view model takes. The shared baseUrl loads the remote config from a temporary file and
 * starts the server once per run. The init block forces it, so this happens before any view model
 * reads its settings.
 */
package com.valrebex.home.screens.promp_generator

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenProvider
import app.billing.store.PurchaseStore
import app.edit.api.ApiSession
import app.featureconfig.PromptGeneratorDemoFetcher
import app.flow2.SaveFileFunction
import app.generation.ArtGenerationDeps
import app.model.Model
import app.remoteconfig.ConfigSource
import app.settings.AppPreferences
import com.google.android.gms.internal.measurement.TextTranslator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ArtCountUpdater
import repository.LimitGenerationRepository
import repository.PromptTranslator
import standin.server.GenerationServer
import subscription.SubscriptionState

/** What a view model of the prompt generator needs, built as the DI builds it, for an unpaid user. */
internal class PromptGeneratorParts(freeTriesUsed: Long) {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val subscription = SubscriptionState(PurchaseStore(context, null))
    /**
     * The same prefs object receives FreeTries here and is read back through getPurchaseCount at
     * the end of the test.
     */
    val prefs = AppPreferences(context, Json, subscription)

    init {
        // Reading the lazy baseUrl runs its setup, so the config and server address exist before
        // viewModel() is called.
        baseUrl
        // commit writes synchronously, so the stored count is in place before any view model is
        // built.
        prefs.prefs.edit().putLong("FreeTries", freeTriesUsed).commit()
        // A token fetched earlier today (Robolectric's package has no signing certificate to ask with).
        com.facebook.a_2(context, 1).a.edit().putString("token", "standin").putLong("timestamp", System.currentTimeMillis()).commit()
    }

    fun viewModel(): PromptGeneratorViewModel {
        // Each call builds a fresh ApiSession with its own CIO client. The TokenProvider gets an
        // object built with the same arguments as the one written in init.
        val api = ApiSession(HttpClient(CIO), subscription, TokenProvider(context, com.facebook.a_2(context, 1)), prefs, context)
        // The limit repository emits nothing and ignores increments, so art counts never change in
        // this test.
        val counts = ArtCountUpdater(object : LimitGenerationRepository {
            override suspend fun observeLimitCounts(): Flow<List<Model>> = emptyFlow()
            override suspend fun incrementLimitCount(modelId: Int) = Unit
        })
        val deps = ArtGenerationDeps(api, subscription, PromptTranslator(TextTranslator()), context, prefs, counts)
        return PromptGeneratorViewModel(
            prefs, subscription, PromptGeneratorDemoFetcher(ConfigSource(context, Json)), SaveFileFunction(deps), AnalyticsTracker(context)
        )
    }

    companion object {
        /**
         * The remote config (3 free tries, one sample) and the stand-in generation server. Settings
         * reads the base URL once per run, so one server serves every test and is left running.
         */
        val baseUrl: String by lazy {
            // The config JSON sets 3 free tries and one demo image. Pointing FILE_PROPERTY at the
            // file makes fetchAndActivate read it.
            val config = File.createTempFile("remote_config", ".json")
            config.writeText("""{"Prompt_Generator_Free_Tries": 3, "Prompt_Generator_Demo_images": [{"path": "samples/fox.webp", "prompt": "a fox in the snow"}]}""")
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            // Read once; the app's own start reads the shipped settings file again.
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
            // An address that another test class already set (port 1 in the refusal test) takes
            // precedence. Otherwise start(0) binds a free port, whose number forms the URL, and
            // the URL is stored so later reads agree.
            System.getProperty("imagine.settingU")
                ?: "http://127.0.0.1:${GenerationServer().start(0)}".also { System.setProperty("imagine.settingU", it) }
        }
    }
}

/**
 * With a plain Application, the app's own start does not run, and every dependency comes from
 * PromptGeneratorParts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromptGeneratorViewModelTest {
    @Test
    fun aPhotoBecomesThePromptTheServerWritesForItAndUsesAFreeTry() {
        val parts = PromptGeneratorParts(freeTriesUsed = 0)
        val viewModel = parts.viewModel()
        // Idling the main looper lets the view model's start-up work publish the free tries and
        // demo images before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // 3 is the config's Prompt_Generator_Free_Tries, read while 0 tries are used. The single
        // demo image is the config's fox sample.
        assertEquals(3L, viewModel.generationState.value.freeTries)
        assertEquals("a fox in the snow", (viewModel.generationState.value.images.single() as app.demo.PromptDemoImage).prompt)

        val photo = File(parts.context.cacheDir, "photo.png")
        // An 80x40 picture filled with 0xD02020 is wider than tall and all red, the two facts the
        // expected prompt names.
        val picture = BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 80) for (y in 0 until 40) picture.setRGB(x, y, 0xD02020)
        ImageIO.write(picture, "png", photo)

        viewModel.generatePrompt(photo)
        // The loop polls every 50 ms for at most 20 s, idling the main looper each time, and stops
        // early on a prompt error so that the asserts report it.
        val deadline = System.currentTimeMillis() + 20_000
        // The free try is written after the prompt is shown, on the same IO thread: wait for both.
        while ((viewModel.getSamples().promptData.isEmpty() || parts.prefs.getPurchaseCount() == 0L) &&
            !viewModel.getSamples().promptError && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val samples = viewModel.getSamples()
        assertFalse(samples.promptError)
        assertFalse(samples.promptLoading)
        assertEquals("a landscape picture of 80x40 pixels, mostly red", samples.promptData)
        // Starting from 0 used, one generated prompt leaves the count at 1.
        assertEquals(1L, parts.prefs.getPurchaseCount())
    }
}
