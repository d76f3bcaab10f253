/*
 * Builds the app's top bar in Jetpack Compose. TopBar reads the current navigation route, picks a
 * TopBarData preset for it, and passes that preset's fields to TopBarContent. TopBarContent lays
 * out a left group with the navigation icon and title and a right group with action buttons. Each
 * click inside TopBarContent goes to a method on the shared TopBarState, and the apply and next
 * buttons both read its applyButtonEnabled flag. Premium status from TopBarViewModel feeds
 * hideNextButton, which only suppresses the Pro button, and a route with no preset draws no bar at
 * all.
 */
package app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination
import app.home.topbar.TopBarState
import app.image.util.noRippleClickable
import app.settings.AppPreferences
import app.text.BoldText
import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.ThemeColors
import com.framework.ui.components.top_bar.TopBarViewModel
import com.mirator.aiart.R

/**
 * Fixed 51 by 35 dp text control. When isNextEnabled is false the tap still reaches the click
 * handler, which then skips onClick, so the caller gets no callback and no other signal. The label
 * is drawn in the accent color at 38 percent alpha instead of full.
 */
@Composable
fun NextTextButton(
    isNextEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .height(35.dp)
            .width(51.dp)
            .noRippleClickable { if (isNextEnabled) onClick() },
        contentAlignment = Alignment.Center
    ) {
        SemiBoldText(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id =R.string.next_button) ,
            color = ThemeColors.appColors(MaterialTheme).accent.copy(alpha = if (isNextEnabled) 1f else 0.38f),
            fontSize = 16.sp
        )
    }
}

/**
 * The gradient brush and the clip share the same 12 dp rounded shape, so the pill is drawn with
 * rounded corners. Its width wraps the label instead of stretching.
 */
@Composable
fun ProButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                brush = AppColors.proButtonBrush,
                shape = RoundedCornerShape(12.dp) // Make the button rounded
            )
            .noRippleClickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // The 12 dp horizontal and 4 dp vertical padding, plus the 26 sp line height on 14 sp
        // text, together set the size of the pill around the label.
        SemiBoldText(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .wrapContentSize(Alignment.Center)
                .align(Alignment.Center),
            text = stringResource(id = R.string.pro),
            textAlign = TextAlign.Center,
            color = ThemeColors.appColors(MaterialTheme).proText,
            fontSize = 14.sp,
            lineHeight = 26.sp,
            letterSpacing = 0.05.sp
        )
    }
}

/**
 * Picks the bar's look from navDestination.route, which is the registered route pattern rather
 * than the concrete path. Each key must therefore match that pattern character for character,
 * placeholders included: a path such as Saved/true matches only through the Saved/{alreadySaved}
 * key. An unmatched route yields null and nothing is drawn. By default topBarViewModel is the Hilt
 * instance scoped to the current ViewModelStoreOwner.
 */
@Composable
fun TopBar(
    navDestination: NavDestination,
    modifier: Modifier = Modifier,
    topBarState: TopBarState,
    topBarViewModel: TopBarViewModel = hiltViewModel(),
    pref: AppPreferences
) {
    // Each branch sets only the TopBarData fields that differ from their defaults. hideNextButton
    // carries the premium flag, so for a premium user every showProButton in these branches has no
    // visible effect.
    val topbarConfig = when (navDestination.route) {
        "Text_to_Image_Home" -> {
            // Same preset as the JalriVan route: a menu icon instead of a back arrow, and an
            // onEvent that forwards to the view model.
            TopBarData(
                isCentered = true,
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showMenuIcon = true,
                title = stringResource(id = R.string.textToImageTitle),
                showProButton = true,
                onEvent = { topBarViewModel.onEvent(it) }
            )
        }

        "Image_Remix_Home" -> {
            // Back arrow instead of the menu icon. onEvent forwards to the view model as on the
            // home routes.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showBackIcon = true,
                title = stringResource(id = R.string.drasaRia),
                isCentered = false,
                showProButton = true,
                onEvent = { topBarViewModel.onEvent(it) }
            )
        }

        "In_Painting_Home" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showBackIcon = true,
                title = stringResource(id = R.string.erase_tool_title),
                isCentered = false,
                showProButton = true,
                onEvent = { topBarViewModel.onEvent(it) }
            )
        }

        "Results" -> {
            // Result routes add the save icon, whose tap goes to onSaveClick and whose long press
            // goes to onLongSaveClick. No onEvent is set here, so the default no-op lambda is
            // kept.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showBackIcon = true,
                title = stringResource(id = R.string.save_image_title),
                showSaveIcon = true,
                showProButton = true,
            )
        }

        "Image Settings" -> {
            // Title and back arrow only. Premium status is read, but no Pro button is requested,
            // so it changes nothing visible on this route.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.imageSetting),
                showBackIcon = true
            )
        }

        "Language_Settings" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.languageSetting),
                showBackIcon = true
            )
        }

        "Image_Remix_Results" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showBackIcon = true,
                title = stringResource(id = R.string.save_image_title),
                showSaveIcon = true,
                showProButton = true,
            )
        }

        "In_Painting_Results" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showBackIcon = true,
                title = stringResource(id = R.string.save_image_title),
                showSaveIcon = true,
                showProButton = true,
            )
        }

        "Saved/{alreadySaved}" -> {
            // The Done button on the right calls onDoneClick. Unlike the remix and in-painting
            // saved routes, this one also shows a title.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showDoneButton = true,
                showBackIcon = true,
                title = stringResource(id = R.string.saved_image_title),
                showProButton = true,
            )
        }

        "Image_Remix_Saved/{alreadySaved}" -> {
            // No title is set, so the left group holds only the back arrow.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showDoneButton = true,
                showBackIcon = true,
                showProButton = true,
            )
        }

        "In_Painting_Saved/{alreadySaved}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showDoneButton = true,
                showBackIcon = true,
                showProButton = true,
            )
        }

        "Gallery" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.gallery_title),
                showBackIcon = true
            )
        }

        "AvatarImageSelection" -> {
            // Reuses the gallery title string from the Gallery route.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.gallery_title),
                showBackIcon = true,
            )
        }

        "AvatarUpload?uuid={uuid}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.generate_avatar),
                showBackIcon = true
            )
        }

        "AvatarGenderSelection" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.generate_avatar),
                showBackIcon = true
            )
        }

        "MelbeRaGallery/{screen}/{comingFrom}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.select_photo),
                showBackIcon = true
            )
        }

        "AvatarHome" -> {
            // Neither a back nor a menu icon is set, so the title starts at the left edge, just
            // inside the row's 12 dp horizontal padding.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.avatar)
            )
        }

        "SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}" -> {
            // The three SelectStyle routes differ only in their prefix and build identical
            // presets.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.selectStyleScreenTitle),
                showBackIcon = true
            )
        }

        "Image_Remix_SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.selectStyleScreenTitle),
                showBackIcon = true
            )
        }

        "Image_Remix_SelectMode?comingFrom={comingFrom}&selectedMode={selectedMode}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.remix_mode),
                showBackIcon = true
            )
        }

        "In_Painting_SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.selectStyleScreenTitle),
                showBackIcon = true
            )
        }

        "MelbeRaCrop/{imagePath}/{comingFrom}" -> {
            // The crop screen always starts with its next button enabled
            topBarState.applyButtonEnabled.value = true
            // The write above runs every time this branch is composed, not once per visit. A false
            // value set by the screen therefore lasts only until TopBar composes this branch again
            // while the route is shown.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.preview),
                showBackIcon = true,
                showNextTextButton = true
            )
        }

        "MelbeRaMasking/{imagePath}/{comingFrom}?maskPath={maskPath}" -> {
            // Shows the Apply label rather than Next. Both read the same applyButtonEnabled flag
            // and both call onApplyClick. This branch does not reset the flag, so it keeps
            // whatever value was last written.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.edit_in_mask),
                showBackIcon = true,
                showApplyButton = true
            )
        }

        "JalriVan" -> {
            TopBarData(
                isCentered = true,
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showMenuIcon = true,
                title = stringResource(id = R.string.magical_tools),
                showProButton = true,
                onEvent = { topBarViewModel.onEvent(it) }
            )
        }

        "ZalveDorIap" -> {
            // The title is looked up by a numeric resource id rather than an R field.
            // stringResource throws if no string with that id exists in the running build.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = 2132017293),
                showBackIcon = true,
                onEvent = { topBarViewModel.onEvent(it) }
            )
        }

        "LorbeRio" -> {
            // Uses subtitle rather than title. TopBarContent draws both in the same bold 20 sp
            // style, so the result looks like a title. The premium flag is not read here, and no
            // Pro button is shown.
            TopBarData(showBackIcon = true, subtitle = stringResource(id = R.string.select_photo))
        }

        "BatchResult?selectedImages={selectedImages}" -> {
            // showSaveButton selects TopBarSaveButton, which swaps to a tick icon once
            // saveButtonSuccess is true. It differs from the long-press save icon on the
            // single-image result routes.
            TopBarData(
                showBackIcon = true,
                subtitle = stringResource(id = R.string.save_image_title),
                showSaveButton = true,
            )
        }

        "BatchSaved?savedImageUri={savedImageUri}" -> {
            // Same controls as Saved/{alreadySaved}, minus the Pro button.
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                showDoneButton = true,
                showBackIcon = true,
                title = stringResource(id = R.string.saved_image_title)
            )
        }

        "PromptGenerator" -> {
            TopBarData(
                hideNextButton = topBarViewModel.proStatus.isPremium(),
                title = stringResource(id = R.string.prompt_generator),
                showBackIcon = true
            )
        }

        else -> null
    }

    // Copies each TopBarData field into TopBarContent by name. A field added to TopBarData must
    // also be added here and to TopBarContent's parameters, or its value never reaches the bar.
    topbarConfig?.let {
        TopBarContent(
            modifier = modifier,
            topBarState = topBarState,
            hideNextButton = it.hideNextButton,
            title = it.title,
            showSaveIcon = it.showSaveIcon,
            showSaveButton = it.showSaveButton,
            showMenuIcon = it.showMenuIcon,
            showBackIcon = it.showBackIcon,
            showCancelIcon = it.showCancelIcon,
            onEvent = it.onEvent,
            showApplyButton = it.showApplyButton,
            showNextTextButton = it.showNextTextButton,
            showDoneButton = it.showDoneButton,
            isCentered = it.isCentered,
            subtitle = it.subtitle,
            navDestination = navDestination,
            pref = pref,
            showProButton = it.showProButton,
            showShare = it.showShare,
        )
    }
}

/**
 * One full-width row split by SpaceBetween. On the left is a 60 dp high group with the menu, back
 * and cancel icons followed by the title and subtitle. On the right are the done, save, Pro, apply
 * and next controls, in that order. Every flag is independent, so any combination of controls can
 * appear together.
 */
@Composable
fun TopBarContent(
    modifier: Modifier = Modifier,
    navDestination: NavDestination,
    isCentered: Boolean = false,
    topBarState: TopBarState,
    hideNextButton: Boolean = false,
    showDoneButton: Boolean = false,
    title: String = "",
    subtitle: String = "",
    showSaveIcon: Boolean = false,
    showSaveButton: Boolean = false,
    showShare: Boolean = false,
    showMenuIcon: Boolean = false,
    showBackIcon: Boolean = false,
    showCancelIcon: Boolean = false,
    showApplyButton: Boolean = false,
    showNextTextButton: Boolean = false,
    showProButton: Boolean = false,
    onEvent: (UiEvent) -> Unit = {},
    pref: AppPreferences
) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The background is applied before the status-bar inset padding. The color therefore also
        // fills the strip behind the status bar, while the content itself sits below it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.appColors(MaterialTheme).background)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 48 dp menu icon with no extra padding. A tap calls onMenuClick.
                if (showMenuIcon) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_menu_settings),
                        contentDescription = "Menu icon",
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .noRippleClickable { topBarState.onMenuClick() },
                        tint = ThemeColors.appColors(MaterialTheme).onBackground
                    )

                }

                if (showBackIcon) {
                    // The outer start and end padding of 7 and 12 dp lies outside the tap area,
                    // and the inner 5 dp padding lies inside it. The clickable box is 24 dp high
                    // by 25 dp wide, while the arrow itself draws in 14 by 15 dp.
                    Icon(
                        painter = painterResource(id = R.drawable.back_arrow_icon),
                        contentDescription = "Back icon",
                        modifier = Modifier
                            .padding(start = 7.dp, end = 12.dp)
                            .height(24.dp)
                            .width(25.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .noRippleClickable { topBarState.onBackClick() }
                            .padding(5.dp),

                        tint = ThemeColors.appColors(MaterialTheme).onBackground
                    )
                }


                if (showCancelIcon) {
                    // Cancel calls onBackClick, so it behaves exactly like the back arrow. With 5
                    // dp inner padding, the glyph is 13 dp square inside a 23 dp tap area.
                    Icon(
                        painter = painterResource(id = R.drawable.cancel_icon_dialog),
                        contentDescription = "Cancel icon",
                        modifier = Modifier
                            .padding(end = 22.dp)
                            .height(23.dp)
                            .width(23.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .noRippleClickable { topBarState.onBackClick() }
                            .padding(5.dp),
                        tint = ThemeColors.appColors(MaterialTheme).onBackground
                    )
                }

                // Title and subtitle share one style. When both are set they sit side by side with
                // no gap, title first.
                if (title.isNotEmpty())
                    BoldText(
                        text = title,
                        color = ThemeColors.appColors(MaterialTheme).onBackground,
                        fontSize = 20.sp
                    )

                if (subtitle.isNotEmpty())
                    BoldText(
                        text = subtitle,
                        color = ThemeColors.appColors(MaterialTheme).onBackground,
                        fontSize = 20.sp
                    )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showDoneButton) {
                    TopBarDoneButton(onClick = { topBarState.onDoneClick() })
                }

                if (showSaveIcon) {
                    TopBarSaveIcon(
                        onClick = { topBarState.onSaveClick() },
                        onLongClick = { topBarState.onLongSaveClick() }
                    )
                }

                if (showSaveButton) {
                    TopBarSaveButton(
                        topBarState = topBarState,
                        onClick = { topBarState.onSaveClick() }
                    )
                }

                // hideNextButton only gates the Pro button here. The two 10 dp spacers are added
                // only together with the Pro button, so without it the neighbouring controls sit
                // flush.
                if (!hideNextButton && showProButton) {
                    Spacer(modifier = Modifier.width(10.dp))
                    ProButton(onClick = { topBarState.onProButtonClick() })
                    Spacer(modifier = Modifier.width(10.dp))
                }

                // The apply and next buttons take this single flag, so they can't be enabled
                // independently of each other.
                val isNextEnabled = topBarState.applyButtonEnabled
                if (showApplyButton) {
                    TopBarPinkApplyButton(
                        isEnabled = isNextEnabled.value,
                        onClick = { topBarState.onApplyClick() }
                    )
                }

                if (showNextTextButton) {
                    NextTextButton(
                        isNextEnabled = isNextEnabled.value,
                        onClick = { topBarState.onApplyClick() }
                    )
                }
            }
        }
    }
}

/**
 * The preset for one route. Every field defaults to false or an empty string, so a route names
 * only what it shows. An empty title or subtitle means that text is not drawn.
 */
data class TopBarData(
    val title: String = "",
    val subtitle: String = "",
    val showSaveIcon: Boolean = false,
    val showSaveButton: Boolean = false,
    val showMenuIcon: Boolean = false,
    val showCancelIcon: Boolean = false,
    val showApplyButton: Boolean = false,
    val showNextTextButton: Boolean = false,
    val onEvent: (UiEvent) -> Unit = {},
    val showBackIcon: Boolean = false,
    val isCentered: Boolean = false,
    val showDoneButton: Boolean = false,
    val showProButton: Boolean = false,
    val hideNextButton: Boolean = false,
    val showShare : Boolean=false
)


/**
 * A Material TextButton, so it uses the theme's default button styling and indication rather than
 * noRippleClickable.
 */
@Composable
fun TopBarDoneButton(onClick: () -> Unit = {}) {
    TextButton(
        onClick = onClick
    ) {
        Text(text = stringResource(id = R.string.done))
    }
}

/**
 * Same 51 by 35 dp box and 38 percent disabled alpha as NextTextButton; only the label differs. A
 * tap while disabled is dropped inside the handler.
 */
@Composable
fun TopBarPinkApplyButton(isEnabled: Boolean = true, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .height(35.dp)
            .width(51.dp)
            .noRippleClickable { if (isEnabled) onClick() },
        contentAlignment = Alignment.Center
    ) {
        SemiBoldText(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.apply_button),
            color = ThemeColors.appColors(MaterialTheme).accent.copy(alpha = if (isEnabled) 1f else 0.38f),
            fontSize = 16.sp
        )
    }
}


/**
 * Shows ic_tick while topBarState.saveButtonSuccess is true and ic_save otherwise. The 12 dp
 * padding comes before the click modifier, so it enlarges the icon's footprint in the row but not
 * its tap area.
 */
@Composable
fun TopBarSaveButton(
    topBarState: TopBarState,
    onClick: () -> Unit = {}
) {
    Icon(
        painter = painterResource(id = if (topBarState.saveButtonSuccess.value) R.drawable.ic_tick else R.drawable.ic_save),
        contentDescription = stringResource(id = R.string.save),
        modifier = Modifier
            .padding(12.dp)
            .noRippleClickable { onClick() },
        tint = ThemeColors.appColors(MaterialTheme).onBackground
    )
}

/**
 * combinedClickable separates a tap from a long press. A long press triggers LongPress haptic
 * feedback, then calls onLongClick, and does not also call onClick. Unlike the noRippleClickable
 * controls, it keeps combinedClickable's default indication.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopBarSaveIcon(onClick: () -> Unit = {}, onLongClick: () -> Unit = {}) {
    // The haptic handle is read during composition because a CompositionLocal can't be read inside
    // the non-composable click lambda.
    val haptic = LocalHapticFeedback.current
    Icon(
        painter = painterResource(id = R.drawable.save),
        contentDescription = stringResource(id = R.string.save),
        modifier = Modifier
            .padding(vertical = 4.dp)
            .combinedClickable(
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick()
                },
                onClick = {
                    onClick()
                }
            ),
        tint = ThemeColors.appColors(MaterialTheme).onBackground
    )
}
