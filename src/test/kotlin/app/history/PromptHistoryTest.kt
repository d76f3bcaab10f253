/*
 * Checks the prompt-history store without any UI. Entries are saved by invoking an
 * ArtGenerationDepsHolder and read back through the first emission of CacheRepository.history().
 * Each test instance opens the Room database on the "Imagine.DB" file and closes it after the
 * test. The second test closes it mid-test and reopens the same file to show that entries persist.
 */
package app.history

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dratania.DrataNiaModel
import cache.CacheRepository
import com.renlalio.data.local_db.ImagineDatabase
import database.DatabaseGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ArtGenerationDepsHolder
import java.time.LocalDateTime
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromptHistoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * fallbackToDestructiveMigration lets Room drop and recreate the tables, instead of failing,
     * when the stored schema version has no migration path.
     */
    private val database = Room.databaseBuilder(context, ImagineDatabase::class.java, "Imagine.DB")
        .fallbackToDestructiveMigration().build()
    private val gateway = DatabaseGateway(database)

    @After
    fun close() = database.close()

    /**
     * Builds an entry whose date-time and time both carry the given minute of the same hour, so a
     * larger minute means a newer entry.
     */
    private fun entry(prompt: String, negative: String, minute: Int) =
        DrataNiaModel(prompt, negative, "", LocalDateTime.of(2026, 1, 2, 10, minute), LocalTime.of(10, minute))

    @Test
    fun savedPromptsComeBackNewestFirstAndDeleteAndClearRemoveThem() = runBlocking {
        val save = ArtGenerationDepsHolder(gateway)
        save(entry("a castle at dawn", "blurry", 1))
        save(entry("a red fox", "", 2))
        save(entry("a castle at dawn", "low quality", 3))

        val history = CacheRepository(gateway, 0)
        val prompts = history.history().first()
        // The same prompt saved again replaces its entry and moves it to the top.
        assertEquals(listOf("a castle at dawn", "a red fox"), prompts.map { it.prompt })
        // The kept entry is the minute-3 save: its negative prompt and time have replaced those of
        // the minute-1 save.
        assertEquals("low quality", prompts[0].negativePrompt)
        assertEquals(LocalTime.of(10, 3), prompts[0].localTime)

        CacheRepository(gateway, 1).delete(prompts[1])
        assertEquals(listOf("a castle at dawn"), history.history().first().map { it.prompt })

        // A null delete removes every remaining entry, which leaves an empty list.
        CacheRepository(gateway, 1).delete(null)
        assertEquals(emptyList<DrataNiaModel>(), history.history().first())
    }

    @Test
    fun historyIsKeptInTheDatabaseFileAcrossARestart() = runBlocking {
        ArtGenerationDepsHolder(gateway)(entry("kept prompt", "", 5))
        database.close()
        val reopened = Room.databaseBuilder(context, ImagineDatabase::class.java, "Imagine.DB").build()
        try {
            assertEquals(listOf("kept prompt"), CacheRepository(DatabaseGateway(reopened), 0).history().first().map { it.prompt })
        } finally {
            reopened.close()
        }
    }
}
