/*
 * Builds a RemixImagePayload and passes it, with the caller's continuation, straight to the UnClip
 * generation use case, returning that call's result (or the suspension marker). When isScrollState
 * is true, every per-image field comes from uiState. Otherwise most fields come from the page at
 * pageIndex in vm.images, with uiState as the fallback. The style prompts and the mode parameter
 * are always resolved through uiState.
 */
package app.home.actions

import app.model.Style
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import seed.SeedRanges
import app.image.payload.RemixImagePayload
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import java.io.File
import kotlin.random.Random
import kotlin.random.nextLong

/**
 * Assembles a RemixImagePayload from current state or from a specific collection page, and
 * returns the result of handing it to the UnClip use case.
 */
suspend fun buildPageRequest(vm: SharedViewModel, isScrollState: Boolean, pageIndex: Int): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> vm.networkUseCase.generateImageUsingUnClip.invoke(
        RemixImagePayload(
            if (isScrollState) {
                vm.uiState.value.prompt
            } else {
                // Page mode indexes vm.images directly here, so pageIndex must be in range even
                // though later fields use getOrNull.
                vm.images[pageIndex].prompt
            },
            if (isScrollState) {
                vm.uiState.value.remixStrength
            } else {
                // Strength, cfg, bitmap, path and negative prompt fall back to uiState when the
                // page entry or its value is missing; for example, a null page strength yields
                // uiState.remixStrength.
                vm.images.getOrNull(pageIndex)?.strength
                    ?: vm.uiState.value.remixStrength
            },
            if (isScrollState) {
                vm.uiState.value.cfgStrength
            } else {
                vm.images.getOrNull(pageIndex)?.cfgStrength
                    ?: vm.uiState.value.cfgStrength
            },
            if (isScrollState) {
                // The !! requires a bitmap from whichever source is chosen, so a null on both the
                // page and uiState throws.
                vm.uiState.value.melbeRaImageBitmap
            } else {
                vm.images.getOrNull(pageIndex)?.drasaRia
                    ?: vm.uiState.value.melbeRaImageBitmap
            }!!,
            if (isScrollState) {
                vm.uiState.value.melbeRaImagePath
            } else {
                vm.images.getOrNull(pageIndex)?.drasaRiaPath
                    ?: vm.uiState.value.melbeRaImagePath
            }!!,
            File(""),
            if (isScrollState) {
                vm.uiState.value.seed
            } else {
                // Page mode ignores any stored seed and draws a fresh one within
                // SeedRanges.DEFAULT.
                Random.nextLong(SeedRanges.DEFAULT)
            },
            if (isScrollState) {
                vm.uiState.value.negativePrompt
            } else {
                vm.images.getOrNull(pageIndex)?.negativePrompt
                    ?: vm.uiState.value.negativePrompt
            },
            vm.uiState.value.stylesList.map { it as Style }.find {
                // When no style has a matching incrementalId, the style prompt is sent as an empty
                // string.
                it.incrementalId == if (isScrollState) {
                    vm.uiState.value.selectedStyleId
                } else {
                    vm.images[pageIndex].selectedStyleId
                }
            }?.initPrompt ?: "",
            vm.uiState.value.stylesList.map { it as Style }.find {
                it.incrementalId == if (isScrollState) {
                    vm.uiState.value.selectedStyleId
                } else {
                    vm.images[pageIndex].selectedStyleId
                }
            }?.negInitPrompt ?: "",
            vm.uiState.value.selectedMode?.parameter ?: "openpose",
            if (isScrollState) {
                vm.uiState.value.selectedModel?.id
            } else {
                vm.images[pageIndex].selectedModel?.id
            },
            0
        )
    , continuation) }
