/*
 * Coroutine body that switches the shared view model to one generation mode. It first writes the
 * mode string into the UI state, then writes a preset style list for that mode, then sets the
 * prompt if one was given. It ends by loading models and styles for text-to-image or image remix.
 * Each state update rereads the flow, so the second copy builds on the first. All three switches
 * rely on the GenerationMode ordinal order TEXT_TO_IMAGE, IMAGE_REMIX, IN_PAINTING.
 */
package app.home.remix;

import app.home.sections.HomeSection;

import androidx.lifecycle.ViewModelKt;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.home.actions.ListLoadTask;
import app.home.actions.SharedUiState;

import app.result.screen.ResultDefaults;
import app.result.screen.TextGenerationSpecification;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ApplyHomeScreenStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SharedViewModel viewModel;
  /**
   * homeScreenState chooses the branch in every switch below, and prompt may be null or empty.
   */
  public final GenerationMode homeScreenState;
  public final String prompt;

  public ApplyHomeScreenStateContinuation(SharedViewModel viewModel, GenerationMode homeScreenState, String prompt, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.homeScreenState = homeScreenState;
    this.prompt = prompt;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    // Each start of the coroutine gets a fresh instance holding the same captured values; the
    // incoming value is ignored.
    return new ApplyHomeScreenStateContinuation(viewModel, homeScreenState, prompt, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // Runs the body at once, with Unit as the initial result.
    return ((ApplyHomeScreenStateContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    // Nothing below suspends, so one call runs the whole body and returns Unit.
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // A failed resume result is rethrown here, before any state is touched.
    ResultKt.throwOnFailure(result);
    SharedViewModel model = viewModel;
    Intrinsics.checkNotNullParameter(model, "<this>");
    GenerationMode homeScreenState = this.homeScreenState;
    Intrinsics.checkNotNullParameter(homeScreenState, "homeScreenState");
    MutableStateFlow stateFlow = model.uiStateFlow;
    SharedUiState state = (SharedUiState) stateFlow.getValue();
    String generationModeString;
    // Ordinals 0, 1 and 2 give "Text_To_Image", "Image_Remix" and "Inpaint"; any other ordinal
    // throws NoWhenBranchMatchedException.
    switch (homeScreenState.ordinal()) {
      case 0: {
        generationModeString = "Text_To_Image";
        break;
      }
      case 1: {
        generationModeString = "Image_Remix";
        break;
      }
      case 2: {
        generationModeString = "Inpaint";
        break;
      }
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    // The only non-default argument here is generationModeString, with mask 524287. The style
    // update below instead fills the selectedStyles slot and uses mask 1048319, so the two calls
    // differ in both the slot they fill and the mask.
    model.updateUiState(SharedUiState.copy(state, null, null, null, null, null, 0, 0.0f, null, 0.0f, 0.0f, null, false, false, false, false, null, null, null, null, 0, null, null, null, null, null, 0, false, false, null, 0, null, null, null, null, null, false, null, false, false, null, false, false, false, false, false, null, null, false, false, generationModeString, -1, 524287));

    // The state is read again so that the style update starts from a state that already holds the
    // new mode string; the earlier snapshot does not have it.
    SharedUiState state2 = (SharedUiState) stateFlow.getValue();
    List selectedStyles;
    switch (homeScreenState.ordinal()) {
      case 0: {
        // Ten presets for text-to-image. PresetA, PresetC, PresetH, PresetI and PresetL appear in
        // all three lists.
        selectedStyles = java.util.Arrays.asList(new HomeSection[]{StyleOption.PresetI, StyleOption.PresetN, StyleOption.PresetH, StyleOption.PresetG, StyleOption.PresetD, StyleOption.PresetB, StyleOption.PresetC, StyleOption.PresetM, StyleOption.PresetL, StyleOption.PresetA});
        break;
      }
      case 1: {
        // Nine presets for image remix, the only list with PresetJ, PresetK and PresetE.
        selectedStyles = java.util.Arrays.asList(new HomeSection[]{StyleOption.PresetJ, StyleOption.PresetI, StyleOption.PresetG, StyleOption.PresetK, StyleOption.PresetH, StyleOption.PresetE, StyleOption.PresetC, StyleOption.PresetL, StyleOption.PresetA});
        break;
      }
      case 2: {
        // Six presets for in-painting, the only list with PresetF.
        selectedStyles = java.util.Arrays.asList(new HomeSection[]{StyleOption.PresetF, StyleOption.PresetI, StyleOption.PresetH, StyleOption.PresetC, StyleOption.PresetL, StyleOption.PresetA});
        break;
      }
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    model.updateUiState(SharedUiState.copy(state2, null, null, null, null, null, 0, 0.0f, null, 0.0f, 0.0f, null, false, false, false, false, null, null, null, null, 0, null, null, null, null, null, 0, false, false, null, 0, null, null, null, null, null, false, null, false, false, selectedStyles, false, false, false, false, false, null, null, false, false, null, -1, 1048319));

    String prompt = this.prompt;
    // Both null and "" count as empty, so in either case this body leaves the prompt untouched.
    boolean isNullOrEmpty = prompt == null || prompt.length() == 0;

    if (!isNullOrEmpty) {
      com.facebook.appevents.h_2.setPrompt(model, prompt);
    }

    // Only the first two modes load anything here; IN_PAINTING reaches the default branch and
    // loads no models or styles.
    switch (homeScreenState.ordinal()) {
      case 0: {
        TextGenerationSpecification specification = TextGenerationSpecification.INSTANCE;
        model.loadModels(specification);
        model.loadStyles(specification);

        break;
      }
      case 1: {
        // Load the mode list only when it has not been loaded yet.
        if (((SharedUiState) model.uiState.getValue()).modeList.isEmpty()) {
          // launch starts ListLoadTask in the view model's scope without waiting for it, so models
          // and styles load while the list is still being fetched.
          BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new ListLoadTask(model).run((Continuation) continuation));
        }

        // Remix loads with ResultDefaults, while text-to-image uses TextGenerationSpecification.
        ResultDefaults specification2 = ResultDefaults.INSTANCE;
        model.loadModels(specification2);
        model.loadStyles(specification2);

        break;
      }
      default: {
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
