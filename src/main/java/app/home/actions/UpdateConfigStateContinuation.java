/*
 * Loads an ImageGenerationData through imageDataUseCase and, if one is returned, copies it into
 * the UI state with updateUiState. Prompt, tags, cfg and seed are copied unchanged; the negative
 * prompt and the aspect ratio are kept only for premium users, and steps are raised to at least
 * 30. A null result leaves the state unchanged.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.ImageGenerationData;

public final class UpdateConfigStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;

    public UpdateConfigStateContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateConfigStateContinuation f8 = (UpdateConfigStateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        f8.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateConfigStateContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SharedViewModel sharedViewModel = this.viewModel;
        ImageGenerationData imageGenerationData = (ImageGenerationData) sharedViewModel.imageDataUseCase.invoke();
        if (imageGenerationData != null) {
            SharedUiState sharedUiState = (SharedUiState) sharedViewModel.uiState.getValue();
            String prompt = imageGenerationData.prompt;
            // Non-premium users get an empty negative prompt even when the saved data has one.
            String negativeText = sharedViewModel.subscriptionState.isPremium() ? imageGenerationData.negativePrompt : "";
            float cfgScale = imageGenerationData.cfg;
            Long seedValue = imageGenerationData.seed;
            Integer num;
            // The aspect ratio index falls back to 0 when the user is not premium or the saved
            // index is null; e.g. premium with saved index 2 gives 2, non-premium gives 0.
            int aspectRatio = (sharedViewModel.subscriptionState.isPremium() && (num = imageGenerationData.aspectRatioIndex) != null) ? num : 0;
            List tags = imageGenerationData.tagsList;
            float steps = imageGenerationData.steps;
            // Steps below 30 are raised to 30, so a saved 20 becomes 30 while a saved 45 stays 45.
            sharedViewModel.updateUiState(SharedUiState.copy(sharedUiState, null, null, prompt, tags, negativeText, aspectRatio, cfgScale, null, steps < 30.0f ? 30.0f : steps, 0.0f, seedValue, false, false, false, false, null, null, null, null, 0, null, null, null, null, null, 0, false, false, null, 0, null, null, null, null, null, false, null, false, false, null, false, false, false, false, false, null, null, false, false, null, -1405, 1048575));
        }
        return Unit.INSTANCE;
    }
}
