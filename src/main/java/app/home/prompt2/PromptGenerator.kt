package app.home.prompt2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.analytics2.CustomEvent
import app.demo.PromptDemoImage
import app.pribevex.PromptGeneratorUiModel
import app.ui.dialogs.PromptPremiumDialogContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.GlobalState
import com.framework.GlobalViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.mirator.aiart.R
import premium.dialog.PremiumDialog
import dialog.PromptGenerator
import app.text.MediumText as BodyText
import app.text.BoldText as HeadlineText
import app.text.RegularText as SpanText

@Composable
fun PromptGeneratorScreen(
    onNavigate: () -> Unit = {},
    onSelect: (String) -> Unit = {},
    model: PromptGeneratorViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel,
) {

    // Reading value during composition subscribes this screen, so any state change recomposes it.
    val uiState = model.generationState.value
    val samples = model.getSamples()
    // remember keeps these flags across recomposition but not across a configuration change, which
    // resets both dialogs to hidden.
    var showPrivacy by remember { mutableStateOf(false) }
    var showPremium by remember { mutableStateOf(false) }
    val globals = globalViewModel.state.value

    // The first lambda clears this flag and the second raises the premium dialog, so one path can
    // close this dialog and open the next.
    if(showPrivacy) {
        // The dialog host of com.bumptech.glide.d_2.f(onDismiss, onButtonClick).
        Dialog(onDismissRequest = { showPrivacy = false }) {
            PromptPremiumDialogContent(
                { showPrivacy = false },
                { showPremium = true }
            )
        }
    }

    if(showPremium) {
        PremiumDialog(
            onDismiss = { showPremium = false }
        )
    }

    // Keyed on isLoading, so generation runs once on first composition and again each time the
    // flag flips either way, using the globals read in that composition.
    LaunchedEffect(key1 = globals.isLoading,) {
        (ImageUploadContinuation(globals, model, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    if(globals.isLoading) {
        // Null when file or its path is null; a bare file path parses to a Uri with no
        // scheme.
        val uri = globals.file?.path?.let { Uri.parse(it) }
        // Arguments are positional, so their order must match the showDialog parameter list.
        PromptGenerator.showDialog(
            samples,
            uri,
            globals.name,
            {
                // Closing clears the picked photo and starts the next prompt from the initial state.
                globalViewModel.state.value = GlobalState(null, null, false)
                model.samplesState.value = PromptGeneratorUiModel()
            },
            { onSelect(it) },
            { globals.file?.let { model.generatePrompt(it) } },
            { model.analytics.track(it) }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(app.theme.ThemeColors.customColors(MaterialTheme).background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(modifier = Modifier.height(24.dp))

        GeneratePromptHeadlineText()

        Spacer(modifier = Modifier.height(8.dp))

        GeneratePromptDescriptionText(uiState = uiState)

        Spacer(modifier = Modifier.height(20.dp))

        // Subscribers always pass; others pass only while freeTries is above zero, so zero or a
        // negative count opens the dialog chain instead of the gallery.
        PickImageContainer(uiState = uiState, navigateToGallery = {
            if (uiState.isSubscribed || uiState.freeTries > 0) {
                onNavigate()
            } else {
                showPrivacy = true
            }
        })

        Spacer(modifier = Modifier.height(24.dp))

        BodyText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.prompt_generation_example),
            textAlign = TextAlign.Center,
            color = app.theme.ThemeColors.customColors(MaterialTheme).secondaryText,
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        BodyText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.prompt_generation_result),
            textAlign = TextAlign.Center,
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        ImagesGrid(uiState) { sample ->
            // The sample's prompt is shown after a short wait, with its picture in the dialog.
            model.viewModelScope.launch { StatusUpdateCoroutine(model, sample.prompt) }
            GlobalViewModel.updateState(globalViewModel, name = sample.path)
            model.analytics.track(CustomEvent("Prompt_generator__sampleimages_click", null))
        }

    }
}

@Composable
fun GeneratePromptHeadlineText() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {

        HeadlineText(
            text = stringResource(id = R.string.prompt_generate_txt1),
            textAlign = TextAlign.Center,
            fontSize = 20.sp
        )

    }
}

@Composable
fun GeneratePromptDescriptionText(uiState: PromptGeneratorUiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The second string is appended with no separator, so both resources must carry their own
        // spacing.
        val lol = buildAnnotatedString {
            append(stringResource(id = R.string.prompt_generate_txt2))
            if(!uiState.isSubscribed) {
                append(stringResource(id = R.string.prompt_generate_txt3))
            }
        }

        androidx.compose.material3.Text(
            text = lol,
            color = app.theme.ThemeColors.customColors(MaterialTheme).secondaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.gilroy_regular)),
            lineHeight = 18.sp
        )
    }
}

@Composable
fun PickImageContainer(uiState: PromptGeneratorUiState, navigateToGallery: () -> Unit) {

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(214.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {

        // Clip comes before background and clickable so the fill and the press ripple follow the
        // 20dp corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp))
                .background(app.theme.ThemeColors.customColors(MaterialTheme).surface)
                .clickable(onClick = navigateToGallery)
        ) {

            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(app.theme.ThemeColors.customColors(MaterialTheme).iconContainer)
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = "",
                        tint = app.theme.ThemeColors.customColors(MaterialTheme).iconTint,
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.Center)
                    )

                }

                Spacer(modifier = Modifier.height(8.dp))

                BodyText(
                    text = stringResource(id = R.string.generate_prompt_btn_text),
                    color = app.theme.ThemeColors.customColors(MaterialTheme).primaryText,
                    fontSize = 16.sp
                )

            }

            // The free-tries line is shown only to non-subscribers, matching the gate in
            // PromptGeneratorScreen.
            if (!uiState.isSubscribed) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 14.dp)
                ) {

                    SpanText(
                        text = stringResource(id = R.string.get_btn_text),
                        color = app.theme.ThemeColors.customColors(MaterialTheme).secondaryText,
                        fontSize = 16.sp
                    )

                    // The count is padded with spaces on both sides, so freeTries = 3 renders as "
                    // 3 " between the two strings.
                    SpanText(
                        text = " ${uiState.freeTries} ",
                        color = app.theme.ThemeColors.customColors(MaterialTheme).secondaryText,
                        fontSize = 16.sp
                    )

                    SpanText(
                        text = stringResource(id = R.string.add_btn_text),
                        color = app.theme.ThemeColors.customColors(MaterialTheme).secondaryText,
                        fontSize = 16.sp
                    )
                }
            }
        }

    }
}

@Composable
fun ImagesGrid(uiState: PromptGeneratorUiState, onClick: (PromptDemoImage) -> Unit) {

    // The fixed 235dp height bounds the two rows inside the vertically scrolling column; each
    // sample click passes its sample to onClick.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2), modifier = Modifier.height(235.dp),
        contentPadding = PaddingValues(horizontal = 24.dp),
        content = { items(uiState.images.size) { index -> ImagesGridItem(uiState.images as List<PromptDemoImage>, onClick)(this, index) } }
    )

}
