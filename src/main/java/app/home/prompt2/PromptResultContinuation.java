package app.home.prompt2;

import app.mirevel.AnalyticsTracker;

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;

import fn.l_2;

import j$.util.Objects;

import ln.Function2;

import app.pribevex.PromptGeneratorUiModel;

import resource.RequestError;
import resource.RequestState;
import resource.RequestStatus;
import resource.RequestSuccess;

import app.settings.AppPreferences;

import zm.z_2;

/**
 * Handles one RequestState from the prompt request and maps it onto the view model's samples
 * state.
 */
public final class PromptResultContinuation extends l_2 implements Function2 {
    public Object result;
    public final PromptGeneratorViewModel viewModel;

    public PromptResultContinuation(PromptGeneratorViewModel promptGeneratorViewModel, dn.d_2 continuation) {
        super(2, continuation);
        this.viewModel = promptGeneratorViewModel;
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 continuation) {
        PromptResultContinuation promptResultContinuation = new PromptResultContinuation(this.viewModel, continuation);
        // The emitted state is kept here so invokeSuspend can read it after create.
        promptResultContinuation.result = value;
        return promptResultContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PromptResultContinuation promptResultContinuation = (PromptResultContinuation) create((RequestState) value, (dn.d_2) continuation);
        z_2 unit = z_2.a;
        promptResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        en.b_2.c();
        kd.b_2.O(outcome);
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
        } else if (bd.b_2.i(data, RequestStatus.LOADING)) {
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, true, false, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (data instanceof RequestError) {
            yr.b_2.a.e("PGRepoImpl");
            yr.a_2.a();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (bd.b_2.i(data, RequestStatus.FAILED)) {
            yr.b_2.a.e("PGRepoImpl");
            yr.a_2.a();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy$default(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        }
        return z_2.a;
    }
}
