/*
 * Shows the language list from LanguageSettingsViewModel's state as a scrolling column of radio
 * rows, and applies a picked language to the whole app. Each row's radio button is selected when
 * the row's index equals the state's selected index. A tap on the row or on its button runs the
 * same handler: it passes the option's name to the view model, then sets the application locales
 * from the option's language tag.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.MediumText
import app.theme.themeColors
import languages.LanguageOption
import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel

/**
 * The "Language_Settings" route: the languages with the current one selected; picking one selects
 * it and makes it the app's language.
 */
@Composable
fun LanguageSettingsContent(viewModel: LanguageSettingsViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so no state changes are read while
    // the screen is in the background.
    val state by viewModel.uiStateReadOnly.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.themeColors.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Each item is cast to LanguageOption, so an item of any other type throws
        // ClassCastException here.
        state.languages.forEachIndexed { index, item ->
            val option = item as LanguageOption
            // The row and the radio button share this lambda, so both taps behave the same.
            // filterLanguages receives the display name, while the locale comes from the code's
            // tag.
            val onClick = {
                viewModel.filterLanguages(option.name)
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(option.code.tag))
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == state.selectedLanguageIndex, onClick = onClick)
                MediumText(text = option.name, color = MaterialTheme.themeColors.primaryText, fontSize = 16.sp)
            }
        }
    }
}
