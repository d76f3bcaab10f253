/*
 * Holds the inputs for one of two composable renderings and exposes each one through its own
 * invoke overload. The first secondary constructor fills the result-screen fields and leaves the
 * style fields null, and the second does the reverse. Each overload force-unwraps only the fields
 * its own constructor sets, so calling the other overload throws a NullPointerException. The sheet
 * overload reads the selected image and the shared UI state, picks edit options by specification
 * type, and passes everything to BottomSheetEditContent with a set of numbered action objects. The
 * grid overload builds one style cell for a given index.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.result.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import com.valrebex.home.screens.styles.SelectStyleViewModel

import app.ui.actions.ActionDispatcher
import java.lang.IllegalStateException as InvalidStateException
import handlers.ClickRequestHandler
import handlers.SharedViewModelAction
import app.model.Style
import app.home.actions.SharedUiState
import app.bottomsheet.BottomSheetEditContent
import sheet.DownloadOption
import sheet.EditOption
import sheet.RemoveBackgroundOption
import sheet.ShareOption
import app.bottomsheet.AdvanceSettingsState
import app.bottomsheet.GenerateButtonState
import sheet.VariationsOption
import v3.ResultSpecification
import app.model.Mode
import app.model.Model
import selectstyle.styleChoiceAction
import app.feedback.StylesSliderItemV2
import app.ui.modifiers.roundedCorners

/**
 * Either the edit sheet content of the result screen or a cell of the style grid,
 * depending on the constructor used.
 */
class ResultScreenSlot private constructor(
    private val resultViewModel: ResultViewModel?,
    private val sharedUiState: SharedUiState?,
    private val resultScreenSpecification: ResultSpecification?,
    private val paddingValues: PaddingValues?,
    private val styles: List<*>?,
    private val selectedIndex: Int,
    private val selectStyleViewModel: SelectStyleViewModel?,
    private val selectedStyleState: MutableState<*>?,
    private val onStyleSelected: ((Any) -> Unit)?,
    private val sharedViewModel: SharedViewModel,
    val sID: String
) {
    /**
     * Used for the edit sheet: selectedIndex is fixed at 0 and every style-grid field stays null.
     */
    constructor(
        resultViewModel: ResultViewModel,
        sharedUiState: SharedUiState,
        resultScreenSpecification: ResultSpecification,
        sharedViewModel: SharedViewModel,
        paddingValues: PaddingValues,
        sID: String
    ) : this(
        resultViewModel,
        sharedUiState,
        resultScreenSpecification,
        paddingValues,
        null,
        0,
        null,
        null,
        null,
        sharedViewModel,
        sID
    )

    /**
     * Used for the style grid: every result-screen field stays null, so only the grid overload can
     * run.
     */
    constructor(
        styles: List<*>,
        selectedIndex: Int,
        selectStyleViewModel: SelectStyleViewModel,
        sharedViewModel: SharedViewModel,
        selectedStyleState: MutableState<*>,
        sID: String,
        onStyleSelected: (Any) -> Unit
    ) : this(
        null,
        null,
        null,
        null,
        styles,
        selectedIndex,
        selectStyleViewModel,
        selectedStyleState,
        onStyleSelected,
        sharedViewModel,
        sID
    )

    @Composable
    operator fun invoke(dismissLambda: () -> Unit, sheetValue: SheetValue) {
        // Throws if this instance came from the style-grid constructor.
        val model = resultViewModel!!
        val selectedImage = model.selectedImage.value
        // With no selected image nothing is composed, so the sheet stays empty until an image is
        // set.
        if (selectedImage != null) {
            val uiState = sharedUiState!!
            // The specification also decides editOptions below. A subtype not listed there throws
            // IllegalStateException, which is imported here under an alias.
            val specification = resultScreenSpecification!!
            val padding = paddingValues!!
            // Premium status is read again on each composition, from the network manager.
            val isPremium = model.networkManager.isPremium()
            // These casts are unchecked because of erasure, so a list of another element type
            // fails only when an element is later read as that type.
            val stylesList = uiState.stylesList as List<Style>
            val modeList = uiState.modeList as List<Mode>
            // The prompt's error state, as the home hands it to its own prompt field.
            val promptError = uiState.promptError
            // The offered edit options depend on the kind of result shown
            val editOptions = when (specification) {
                is TextGenerationSpecification -> listOf<AdvanceSettingsState>(
                    DownloadOption,
                    VariationsOption,
                    ShareOption,
                    GenerateButtonState(true)
                )
                is ResultDefaults -> listOf<AdvanceSettingsState>(
                    EditOption,
                    DownloadOption,
                    VariationsOption,
                    RemoveBackgroundOption,
                    ShareOption,
                    GenerateButtonState(false)
                )
                is FenbeTixSpecification -> listOf<AdvanceSettingsState>(
                    EditOption,
                    DownloadOption,
                    ShareOption,
                    GenerateButtonState(true)
                )
                else -> throw InvalidStateException()
            }
            // collectAsState subscribes to tagsSheetState, so each new value recomposes this
            // sheet.
            val generationState = sharedViewModel.tagsSheetState.collectAsState().value
            val modelsList = uiState.modelsList as List<Model>
            val bannedWords = uiState.bannedWords as List<String>
            val hasSourceBitmap = selectedImage.unclipImage != null
            // Kept across recompositions and rebuilt only when dismissLambda changes, so
            // BottomSheetEditContent gets a stable instance.
            val onDismiss = remember(dismissLambda) { { dismissLambda() } }
            // Arguments are positional, and each numbered action object takes its behaviour from
            // its integer, so reordering them or changing a number binds a different action to a
            // control.
            BottomSheetEditContent(
                isPremium,
                stylesList,
                modelsList,
                modeList,
                ResultActionRunner(4, sharedViewModel, model),
                ResultMenuActions(model, 24),
                ResultMenuActions(model, 25),
                ResultContentListener(sharedViewModel, model, 0),
                onDismiss,
                ResultClickHandler(model, sID, 6),
                ResultContentListener(sharedViewModel, model, 1),
                ActionDispatcher(specification, model, 19, sID),
                promptError,
                bannedWords,
                ResultMenuActions(model, 26),
                editOptions,
                selectedImage,
                padding,
                generationState,
                SharedViewModelAction(sharedViewModel, 20),
                ClickRequestHandler(sharedViewModel, 9),
                ResultMenuActions(model, 23),
                SharedViewModelAction(sharedViewModel, 21),
                ResultActionHandler(sharedViewModel, model, sID, 4),
                ResultClickHandler(model, sID, 4),
                ResultClickHandler(model, sID, 5),
                specification,
                hasSourceBitmap
            )
        }
    }

    /**
     * Builds the cell for styles[index], 125 dp tall with rounded corners of 10. An index outside
     * the list throws, and so does an element that is not a Style.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val style = styles!![index] as Style
        val modifier = Modifier.height(125.dp).roundedCorners(10f)
        // Only the cell at the index given at construction is marked selected. For example, with
        // selectedIndex 2, only index 2 shows as selected.
        val isSelected = index == selectedIndex
        val name = style.name
        val thumbnail = style.thumbnail
        val isFavourite = style.isFavourite
        val isPremium = style.isPremium
        // Throws if this instance came from the edit-sheet constructor. selectedStyleState and
        // onStyleSelected are likewise unwrapped below.
        val viewModel = selectStyleViewModel!!
        // The premium lock appears only when the style is premium and the user is not. A null
        // isPremium counts as free.
        // The favourite mark is shown; the style list has no favourite toggle to report to.
        StylesSliderItemV2(
            modifier,
            isSelected,
            name,
            thumbnail,
            (isPremium ?: false) && !viewModel.repository.isPremiumUser(),
            isFavourite,
            onClick = styleChoiceAction(
                style,
                viewModel,
                selectedStyleState!! as MutableState<Boolean>,
                index,
                sharedViewModel,
                sID,
                onStyleSelected!!
            )
        )
    }
}
