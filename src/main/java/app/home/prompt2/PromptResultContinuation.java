/*
 * A coroutine body that handles one value emitted by a prompt request. create stores the value in
 * result, and invoke runs invokeSuspend once. The body maps the value onto a new samples UI model
 * and publishes it through the view model's samplesState. A success with text also writes the
 * FreeTries preference. No branch suspends, so each value is fully handled within one invoke call.
 */
package app.home.prompt2;

import app.mirevel.AnalyticsTracker;

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.pribevex.PromptGeneratorUiModel;

import app.state.ArtFailure;
import app.state.ImageDescription;
import app.state.LoadStatus;

import app.settings.AppPreferences;

import kotlin.Unit;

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
        // The emitted value reaches the body only through this field. A frame built without create
        // would see null, match no branch and leave the state unchanged.
        promptResultContinuation.result = value;
        return promptResultContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PromptResultContinuation promptResultContinuation = (PromptResultContinuation) create(value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        promptResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(outcome);
        Object data = this.result;
        // Success is tested first, by type. Loading and Idle are matched by equality, and
        // ArtFailure by type. Any other state leaves the samples state untouched.
        boolean isSuccess = data instanceof ImageDescription;
        PromptGeneratorViewModel viewModel = this.viewModel;
        if (isSuccess) {
            app.logging.AppLogger.tag("PGRepoImpl");
            Objects.toString(((ImageDescription) data).getText());
            app.logging.AdDebug.log();
            String promptText = ((ImageDescription) data).getText();
            // A success with null text changes neither the samples state nor the preference.
            if (promptText != null) {
                // The Loading branch is the only one that sets the second flag, and the failure
                // and Idle branches are the only ones that set the third. Success passes all three
                // as false and supplies the text.
                PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy(viewModel.getSamples(), false, false, false, promptText, 11);
                viewModel.samplesState.setValue(uiModel);
                AppPreferences appPreferences = viewModel.prefs;
                // Stores the purchase count from the same preferences object plus one; for
                // example, 2 is written as 3.
                AnalyticsTracker.putPref("FreeTries", appPreferences.getPurchaseCount() + 1L, appPreferences.getPrefs());
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(data, LoadStatus.Loading.INSTANCE)) {
            // Loading sets only the second flag and passes no text.
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy(viewModel.getSamples(), false, true, false, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (data instanceof ArtFailure) {
            app.logging.AppLogger.tag("PGRepoImpl");
            app.logging.AdDebug.log();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(data, LoadStatus.Idle.INSTANCE)) {
            app.logging.AppLogger.tag("PGRepoImpl");
            app.logging.AdDebug.log();
            PromptGeneratorUiModel uiModel = PromptGeneratorUiModel.copy(viewModel.getSamples(), false, false, true, null, 19);
            viewModel.samplesState.setValue(uiModel);
        }
        return Unit.INSTANCE;
    }
}
