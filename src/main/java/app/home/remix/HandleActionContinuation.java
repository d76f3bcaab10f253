package app.home.remix;

import android.app.Activity;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.compose.ApplovinManager;
import app.compose.ConsentManager;
import app.compose.FacebookNetworkManager;

import app.handlers.ViewActions;

import app.home.actions.HideCaptionsEvent;
import app.home.actions.HomeEvent;
import app.home.actions.ShowCaptionsEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import analytics.AnalyticsTracker;
import events.NavigateEvent;
import kotlin.Unit;

public final class HandleActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object action;
  public final SharedViewModel viewModel;
  public final Activity activity;
  public final String mode;
  public final Function1 onResult;

  public HandleActionContinuation(SharedViewModel viewModel, Activity activity, String mode, Function1 onResult, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.activity = activity;
    this.mode = mode;
    this.onResult = onResult;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    HandleActionContinuation continuation = new HandleActionContinuation(viewModel, activity, mode, onResult, completion);
    // The action arrives as create's value and is stored here for invokeSuspend. Calling
    // invokeSuspend on an instance not made by create leaves action null.
    continuation.action = value;
    return continuation;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((HandleActionContinuation) create((HomeEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(result);
    HomeEvent event = (HomeEvent) action;
    String mode = this.mode;

    // HideCaptionsEvent starts the rewarded flow and ShowCaptionsEvent navigates to results. Any
    // other action does nothing.
    if (event instanceof HideCaptionsEvent) {
      SharedViewModel model = viewModel;

      // The rewarded flow always receives this placement value.
      String placement = "placement_generate_image_reward";

      ApplovinManager applovinManager = model.applovinManager;
      ConsentManager consentManager = model.googleManager;
      FacebookNetworkManager facebookNetworkManager = model.facebookNetworkManager;
      model.appPrefs.invoke();
      AnalyticsTracker analyticsTracker = model.analytics;

      com.facebook.appevents.h_2.f(applovinManager, consentManager, facebookNetworkManager, analyticsTracker, activity, placement, new SharedViewModelCallback(model, 22), new ViewActions(16, model, mode));
    }
    else if (event instanceof ShowCaptionsEvent) {
      String target;

      // Uses the mode strings set by ApplyHomeScreenStateContinuation. Any unmatched mode,
      // including "Image_Remix", falls through to remix results.
      if (Intrinsics.areEqual(mode, "Text_To_Image")) {
        target = "Results";
      }
      else if (Intrinsics.areEqual(mode, "Inpaint")) {
        target = "In_Painting_Results";
      }
      else {
        target = "Image_Remix_Results";
      }

      NavigateEvent navEvent = new NavigateEvent(target);
      onResult.invoke(navEvent);
    }

    return Unit.INSTANCE;
  }
}
