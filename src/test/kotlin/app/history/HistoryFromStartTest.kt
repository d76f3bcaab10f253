/*
 * Seeds the app's Room database file with two earlier prompts, launches the app and opens the
 * History sheet from the home. The History icon has no matcher of its own, so it is found by its
 * bounds. withDatabase opens the same "Imagine.DB" file before the activity reads it and again
 * afterwards to check what was written, closing it each time. One test reuses an entry and
 * generates; the other deletes an entry. Both end by reading the database back.
 */
package app.history

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.room.Room
import app.dratania.DrataNiaModel
import cache.CacheRepository
import com.mirator.aiart.ui.activity.ImagineActivity
import com.renlalio.data.local_db.ImagineDatabase
import database.DatabaseGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.ArtGenerationDepsHolder
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.abs
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown
import testing.tapInView

/** From the start, the home's History lists earlier prompts newest first, a picked one fills both fields, and Generate saves it on top. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HistoryFromStartTest {
    /**
     * Applied only through the rule that asInstalledApp builds from it.
     */
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    /**
     * Opens a fresh Room handle on "Imagine.DB" from the activity's context and runs the suspend
     * block to completion with runBlocking. The handle is closed in finally, so a failing block
     * still releases the file.
     */
    private fun <T> withDatabase(block: suspend (DatabaseGateway) -> T): T {
        val database = Room.databaseBuilder(rule.activity, ImagineDatabase::class.java, "Imagine.DB").build()
        try {
            return runBlocking { block(DatabaseGateway(database)) }
        } finally {
            database.close()
        }
    }

    /** Two earlier sessions kept in the app's database file; from the start, the home's History lists them. */
    private fun openHistoryOfTwo() {
        // The two entries are one minute apart, so the fox (10:02) is the newer one and must be
        // listed first.
        withDatabase { gateway ->
            ArtGenerationDepsHolder(gateway)(DrataNiaModel("a castle at dawn", "blurry", "", LocalDateTime.of(2026, 1, 2, 10, 1), LocalTime.of(10, 1)))
            ArtGenerationDepsHolder(gateway)(DrataNiaModel("a red fox in snow", "", "", LocalDateTime.of(2026, 1, 2, 10, 2), LocalTime.of(10, 2)))
        }
        rule.reachHome()

        // The History icon is the last of the row under the prompt field.
        val field = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[0].boundsInRoot
        // Keeps the clickable nodes whose top lies from 1 px above the field's bottom up to 80 px
        // below it. With a field bottom of 300, that means tops from 299 up to, but not including,
        // 380. The rightmost of these nodes is History.
        val row = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).fetchSemanticsNodes()
            .map { it.boundsInRoot }.filter { it.top >= field.bottom - 1 && it.top < field.bottom + 80 }
        // The tap goes to the root at the icon's centre, because the icon is known only by its
        // bounds, not by a matcher of its own.
        rule.onAllNodes(isRoot())[0].performTouchInput { click(row.maxBy { it.left }.center) }
        rule.waitUntilShown("a castle at dawn")
    }

    @Test
    fun historyIsListedReusedAndSavedOnGenerate() {
        openHistoryOfTwo()
        val fox = rule.onNodeWithText("a red fox in snow").fetchSemanticsNode().boundsInRoot
        val castle = rule.onNodeWithText("a castle at dawn").fetchSemanticsNode().boundsInRoot
        // A smaller top means higher on screen, so this asserts newest first.
        assertEquals(true, fox.top < castle.top)

        rule.onNodeWithText("a castle at dawn").performClick()
        rule.waitFor(1000)
        rule.onAllNodes(hasSetTextAction())[0].assert(hasText("a castle at dawn"))
        rule.onAllNodes(hasSetTextAction())[1].assert(hasText("blurry"))

        // After generating, the database must list the reused castle prompt ahead of the fox, even
        // though the castle was saved first.
        rule.tapInView(hasText("Generate", substring = true))
        rule.waitFor(2000)
        val prompts = withDatabase { CacheRepository(it, 0).history().first() }
        assertEquals(listOf("a castle at dawn", "a red fox in snow"), prompts.map { it.prompt })
    }

    @Test
    fun aDeletedEntryLeavesTheSheetAndTheDatabase() {
        openHistoryOfTwo()
        // An entry's delete icon sits right of its prompt, level with it.
        val fox = rule.onNodeWithText("a red fox in snow", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val buttons = rule.onAllNodes(hasClickAction())
        // The delete button is the first clickable node that starts at or right of the fox's text
        // and whose top is within 2 px of the text's top.
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= fox.right && abs(it.boundsInRoot.top - fox.top) < 2 }].performClick()
        rule.waitFor(1500)

        rule.onNodeWithText("a red fox in snow").assertDoesNotExist()
        rule.onNodeWithText("a castle at dawn").assertExists()
        // What the next start reads: the database file holds the rest.
        assertEquals(listOf("a castle at dawn"), withDatabase { CacheRepository(it, 0).history().first() }.map { it.prompt })
    }
}
