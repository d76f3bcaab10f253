/*
 * Starts ImagineActivity with a StandardTestDispatcher, picks options on the home, types a prompt
 * and taps "Generate again". It then reads the lines that the server at generationServerUrl
 * recorded under /received and looks for the expected key=value lines. For the daily-limit test
 * only, the rule chain writes a per-day counter dated yesterday before anything else runs. It also
 * wraps asPayingUser, whose predicate answers paid for every other test name. dumpOnFailure wraps
 * each test body.
 */
package com.valrebex.home.screens.home.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.mirator.aiart.ui.activity.ImagineActivity
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.generationServerUrl
import testing.reachHome
import testing.waitUntilShown
import testing.tapInView

/** From the start, the aspect ratio and model picked on the home go with the next generation request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ChosenRatioAndModelTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    // The settings file's second model (Detailed) is premium: the store answers paid here (but in the daily-limit
    // case, whose user is unpaid, and whose stored counter is put there before the start).
    @get:Rule
    val host: RuleChain = RuleChain.outerRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                // This runs before base.evaluate, so the counter is stored before the activity
                // starts and reads it.
                if (description.methodName == YESTERDAYS_LIMIT) standardLimitReachedYesterday()
                base.evaluate()
            }
        }
    }.around(asPayingUser(rule) { it != YESTERDAYS_LIMIT })

    /** The app's per-day counter (LimitGenerationRepositoryImpl): Standard's 10 free generations all used yesterday. */
    private fun standardLimitReachedYesterday() {
        // Calendar rolls across month and year boundaries; for example, the 1st of a month gives
        // the last day of the month before.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        // Locale.ENGLISH keeps the "MMM" month abbreviation the same whatever the device locale
        // is.
        val date = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(yesterday)
        // One entry: model id 1 with a count of 10 on yesterday's date; commit() writes
        // synchronously, so the value is on disk before the start.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("limit_generation_persistence", Context.MODE_PRIVATE).edit()
            .putString("Generate_Counter_For_Models", """[{"id":1,"count":10,"lastUpdateDate":"$date"}]""").commit()
    }

    @Test
    fun theChosenAspectRatioAndModelGoWithTheRequest() = rule.dumpOnFailure {
        rule.reachHome()
        rule.onNodeWithText("16:9").performClick()
        rule.onNodeWithText("Standard").performClick()
        // The picker lists the option in upper case ("DETAILED"); once it is chosen, the home
        // shows "Detailed".
        rule.waitUntilShown("DETAILED")
        rule.onNodeWithText("DETAILED").performClick()
        rule.waitUntilShown("Detailed")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a kite over the sea")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        // Up to 60 s is allowed for the result screen to show the prompt.
        rule.waitUntilShown("a kite over the sea", 60000)
        // The home sends the model's id as style_id (e_2.textToImagePayload).
        val received = URL("$generationServerUrl/received").readText().lines()
        // The full list of received lines is the failure message, so a mismatch shows what the
        // server actually got.
        assertTrue(received.toString(), "aspect_ratio=16:9" in received && "style_id=2" in received)
    }

    @Test
    fun aDailyLimitReachedYesterdayDoesNotBlockToday() = rule.dumpOnFailure {
        rule.reachHome()
        rule.onNodeWithText("Standard").performClick()
        rule.waitUntilShown("STANDARD")
        rule.onNodeWithText("STANDARD").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lantern on a lake")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        rule.waitUntilShown("a lantern on a lake", 60000)
        val received = URL("$generationServerUrl/received").readText().lines()
        // style_id=1 is the Standard model, so the request went out even though the counter showed
        // 10 uses yesterday.
        assertTrue(received.toString(), "prompt=a lantern on a lake" in received && "style_id=1" in received)
    }

    private companion object {
        /**
         * One constant serves both the seeding check and the payer predicate, so renaming the test
         * means updating it here.
         */
        const val YESTERDAYS_LIMIT = "aDailyLimitReachedYesterdayDoesNotBlockToday"
    }
}
