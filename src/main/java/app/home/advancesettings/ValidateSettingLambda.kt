/*
 * Accepts an AdvanceSettingsFlags value and does nothing with it at all.
 */
package app.home.advancesettings

import app.home.components.AdvanceSettingsFlags

object ValidateSettingLambda : (AdvanceSettingsFlags) -> Unit {
    override fun invoke(value: AdvanceSettingsFlags) = Unit
}
