/*
 * Adapts untyped UI callbacks into state-holder events, with the constructor's transform code
 * choosing which conversion applies. The generic invoke casts its argument to the type that code
 * expects and routes it either to a typed overload or straight to the state holder. The overloads
 * branch on the same code, so each instance behaves as one fixed mapping. Most branches return
 * Unit, while code 27 and the fallback branch return a value.
 */
package app.home.components

import app.analytics2.SettingsChangeEvent
import com.mirator.aiart.drawer.model.DrawerItem
import events.NavEvent
import app.editor.state.ExitEditor
import app.home.remix.ChangeCfgStrength
import app.home.remix.LogAnalyticalEvent
import app.home.remix.NegativePromptUpdated
import app.home.remix.PromptUpdated
import app.home.remix.RemixStrengthUpdated
import app.home.remix.SelectAspectRatio
import app.home.remix.ToggleHighRes
import app.home.remix.UpdateSeed
import app.home.remix.UpdateSeedFixation
import app.home.remix.UpdateSteps

class EventForwarder(
    private val stateHolder: (Any?) -> Any?,
    private val transform: Int
) : (Any?) -> Any? {

    fun onEvent(text: ItemPosition) {
        when (transform) {
            0 -> stateHolder(ExitEditor.INSTANCE)
            else -> stateHolder(text)
        }
    }


    operator fun invoke(taskId: DrawerItem) {
        stateHolder(taskId)
    }


    operator fun invoke(file: NavEvent) {
        stateHolder(file)
    }


    operator fun invoke(value: Float) {
        when (transform) {
            1, 3, 4 -> stateHolder(value)
            14 -> stateHolder(ChangeCfgStrength(value))
            15 -> stateHolder(UpdateSteps(value))
            else -> stateHolder(RemixStrengthUpdated(value))
        }
    }


    operator fun invoke(value: String) {
        when (transform) {
            // Seed input: at most 18 digits, empty text clears the seed
            2 -> if (value.length <= 18 && value.all { it in '0'..'9' }) {
                // Example: "123" sends 123L, while rejected text such as "12a" or a 19-digit
                // string forwards nothing at all.
                stateHolder(if (value.isNotEmpty()) value.toLong() else null)
            }
            11 -> stateHolder(NegativePromptUpdated(value))
            19 -> stateHolder(PromptUpdated(value))
            else -> stateHolder(value)
        }
    }


    operator fun invoke(
        fixate: Boolean
    ) {
        when (transform) {
            12 -> stateHolder(ToggleHighRes(fixate))
            else -> stateHolder(UpdateSeedFixation(fixate))
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (transform) {
            0, 7 -> onEvent(p1 as ItemPosition)
            // Code 18 reaches the float overload's else branch, so it becomes a
            // RemixStrengthUpdated event.
            1, 3, 4, 14, 15, 18 -> invoke((p1 as Number).toFloat())
            2, 5, 6, 11, 19, 20, 26 -> invoke(p1 as String)
            8, 9, 10 -> invoke(p1 as NavEvent)
            12, 17 -> invoke(p1 as Boolean)
            13 -> {
                // The selection is sent before the analytics event, so the event is logged after
                // the state change.
                stateHolder(SelectAspectRatio((p1 as Number).toInt()))
                stateHolder(
                    LogAnalyticalEvent(
                        SettingsChangeEvent("Text_To_Image", "HS_Aspect_Ratio", 0)
                    )
                )
            }
            16 -> stateHolder(UpdateSeed(p1 as Long?))
            21, 25 -> stateHolder(p1)
            22, 23, 24 -> invoke(p1 as DrawerItem)
            // Returns the state holder's result as a string, and a null result becomes "null".
            27 -> return stateHolder(p1).toString()
            else -> {
                // The cast sits outside the try, so a non-Throwable argument throws instead of
                // yielding null.
                val error = p1 as Throwable
                // The mapped error is kept only if it carries the original message
                return try {
                    val result = stateHolder(error) as Throwable
                    if (error.message == result.message || result.message == error.toString()) result else null
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return Unit
    }
}
