package app.home.actions

import app.config.GenerationDefaults
import app.image.payload.RemixImagePayload
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import java.io.File
import kotlin.random.Random
import kotlin.random.nextLong

/**
 * Assembles a RemixImagePayload from current state or from a specific collection page, and
 * returns the result of handing it to the UnClip use case.
 */
suspend fun buildPageRequest(vm: SharedViewModel, isScrollState: Boolean, pageIndex: Int) =
    vm.useCases.unClip.invoke(
        RemixImagePayload(
            prompt = if (isScrollState) {
                // In scroll state every field comes from the live UI state; otherwise it comes
                // from the collection at pageIndex.
                vm.state.value.prompt
            } else {
                // This is indexed directly, so pageIndex must be a valid collection index; later
                // fields fall back to state via getOrNull.
                vm.imagesCollections[pageIndex].prompt
            },
            strength = if (isScrollState) {
                vm.state.value.remixStrength
            } else {
                vm.imagesCollections.getOrNull(pageIndex)?.strength
                    ?: vm.state.value.remixStrength
            },
            cfgStrength = if (isScrollState) {
                vm.state.value.cfgStrength
            } else {
                vm.imagesCollections.getOrNull(pageIndex)?.cfgStrength
                    ?: vm.state.value.cfgStrength
            },
            drasaRia = if (isScrollState) {
                // The chosen value and its fallback may both be null, and the non-null assertion
                // then throws.
                vm.state.value.melbeRaImageBitmap
            } else {
                vm.imagesCollections.getOrNull(pageIndex)?.drasaRia
                    ?: vm.state.value.melbeRaImageBitmap
            }!!,
            drasaRiaPath = if (isScrollState) {
                vm.state.value.melbeRaImagePath
            } else {
                vm.imagesCollections.getOrNull(pageIndex)?.drasaRiaPath
                    ?: vm.state.value.melbeRaImagePath
            }!!,
            imageFile = File(""),
            seed = if (isScrollState) {
                vm.state.value.seed
            } else {
                // Outside scroll state, every call draws a fresh seed from SEED_RANGE instead of
                // reusing the stored one.
                Random.nextLong(GenerationDefaults.SEED_RANGE)
            },
            negativePrompt = if (isScrollState) {
                vm.state.value.negativePrompt
            } else {
                vm.imagesCollections.getOrNull(pageIndex)?.negativePrompt
                    ?: vm.state.value.negativePrompt
            },
            initPrompt = vm.state.value.stylesList.find {
                // Styles are matched by incrementalId, not list position; with no match the init
                // prompt is empty.
                it.incrementalId == if (isScrollState) {
                    vm.state.value.selectedStyleId
                } else {
                    vm.imagesCollections[pageIndex].selectedStyleId
                }
            }?.initPrompt ?: "",
            initNegativePrompt = vm.state.value.stylesList.find {
                it.incrementalId == if (isScrollState) {
                    vm.state.value.selectedStyleId
                } else {
                    vm.imagesCollections[pageIndex].selectedStyleId
                }
            }?.negInitPrompt ?: "",
            controlMode = vm.state.value.selectedMode?.parameter ?: "openpose",
            modelId = if (isScrollState) {
                // The model id may be null, with no fallback to the state's model.
                vm.state.value.selectedModel?.id
            } else {
                vm.imagesCollections[pageIndex].selectedModel?.id
            },
            retryCount = 0
        )
    )
