package app.home.prompt2;

import app.mirevel.AnalyticsTracker;

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.pribevex.PromptGeneratorUiModel;

import resource.RequestError;
import resource.RequestState;
import resource.RequestStatus;
import resource.RequestSuccess;

import app.settings.AppPreferences;

import kotlin.Unit;

/**
 * Handles one RequestState from the prompt request and maps it onto the view model's samples
 * state.
 */
public final class PromptResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final PromptGeneratorViewModel viewModel;

    public PromptResultContinuation(PromptGeneratorViewModel promptGeneratorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = promptGeneratorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PromptResultContinuation promptResultContinuation = new PromptResultContinuation(this.viewModel, continuation);
        // The emitted state is kept here so invokeSuspend can read it after create.
        promptResultContinuation.result = value;
        return promptResultContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PromptResultContinuation promptResultContinuation = (PromptResultContinuation) create((RequestState) value, (kotlin.coroutines.Continuation) continuation);
        z_2 unit = Unit.INSTANCE;
        promptResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(outcome);
        RequestState data = (RequestState) this.result;
        // Success is tested first, by type. LOADING and FAILED are matched by equality, and
        // RequestError by type. Any other state leaves the samples state untouched.
        boolean isSuccess = data instanceof RequestSuccess;
        PromptGeneratorViewModel viewModel = this.viewModel;
        if (isSuccess) {
            yr.b_2.a.e("PGRepoImpl");
            Objects.toString(((RequestSuccess) data).data);
            yr.a_2.a();
            String promptText = (String) ((RequestSuccess) data).data;
            // A success with a null payload changes nothing, and no free try is counted.
            if (promptText != null) {
                PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, false, false, promptText, 11);
                viewModel.samplesState.setValue(uiModel);
                AppPreferences appPreferences = viewModel.prefs;
                // One free try is counted per successful prompt. It is read from and written back
                // to the same preferences.
                AnalyticsTracker.putPref("FreeTries", appPreferences.getFreeTries() + 1L, appPreferences.preferences);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(data, RequestStatus.LOADING)) {
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, true, false, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (data instanceof RequestError) {
            yr.b_2.a.e("PGRepoImpl");
            yr.a_2.a();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(data, RequestStatus.FAILED)) {
            yr.b_2.a.e("PGRepoImpl");
            yr.a_2.a();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        }
        return Unit.INSTANCE;
    }
}
