/*
 * Holds the top bar's callbacks, flags and image URIs; button states are MutableState objects that
 * Compose can observe, while screens swap in their own handlers through the plain vars.
 */
package app.home.topbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.billing2.ConfigValueGetter

/**
 * The JvmName on the setter renames onBackClick's generated setter, whose JVM signature would
 * otherwise clash with setOnBackClick; because this is a data class, copy shares the same
 * MutableState objects.
 */
data class TopBarState(
    var onSaveClick: () -> Unit = ConfigValueGetter.getter26,
    var onShareClick: () -> Unit = ConfigValueGetter.getter27,
    var onDoneClick: () -> Unit = ConfigValueGetter.getter28,
    var onApplyClick: () -> Unit = ConfigValueGetter.getter29,
    @set:JvmName("assignOnBackClick") var onBackClick: () -> Any? = ProviderFactory.unitProvider,
    var onProButtonClick: () -> Any? = ProviderFactory.unitProvider1,
    val showProButton: Boolean = false,
    val saveButtonSuccess: MutableState<Boolean> = mutableStateOf(false),
    val enableButton: MutableState<Boolean> = mutableStateOf(true),
    var melbeRaImageUri: String = "",
    var melbeRaMaskImageUri: String = "",
    val comingFromToMelbeRa: String = "",
    val applyButtonEnabled: MutableState<Boolean> = mutableStateOf(true),
    var onMenuClick: () -> Any? = ProviderFactory.unitProvider2,
    var onLongSaveClick: () -> Any? = ProviderFactory.unitProvider3,
) {
    /** The screens set their back handler through this call. */
    fun setOnBackClick(onBackClick: () -> Any?) { this.onBackClick = onBackClick }
}
