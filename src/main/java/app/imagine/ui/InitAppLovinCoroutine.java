/*
 * Sets up the AppLovin SDK through the activity's ApplovinManager when the manager's initState is
 * not yet done. It binds the activity, sets the mediation provider to max, starts SDK
 * initialisation with a SdkInitListener and creates a BannerManager for the activity. invoke runs
 * the body immediately, and nothing suspends.
 */
package app.imagine.ui;

import android.app.Activity;

import app.compose.ApplovinManager;
import app.compose.SdkInitListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.applovin.sdk.AppLovinSdk;
import com.mirator.aiart.ui.activity.ImagineActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import banners.BannerManager;

import kotlin.Unit;

public final class InitAppLovinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagineActivity activity;

    public InitAppLovinCoroutine(ImagineActivity imagineActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = imagineActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new InitAppLovinCoroutine(this.activity, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but otherwise unused; the body relies only
        // on the captured activity.
        InitAppLovinCoroutine initAppLovinCoroutine = (InitAppLovinCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initAppLovinCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImagineActivity imagineActivity = this.activity;
        // appNavigator is filled by ImagineContextListener. If injection has not run yet, the
        // check below throws UninitializedPropertyAccessException.
        ApplovinManager applovinManager = imagineActivity.appNavigator;
        if (applovinManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applovinManager");
            throw null;
        }
        Intrinsics.checkNotNullParameter(imagineActivity, "activityInstance");
        // initState is only read here. Until it reports done, each launch repeats the whole setup,
        // rebinding the activity and replacing bannerManager.
        if (!applovinManager.initState.isDone()) {
            applovinManager.activity = imagineActivity;
            // The mediation provider is set on the SDK instance before initializeSdk is called.
            AppLovinSdk.getInstance(imagineActivity).setMediationProvider("max");
            // applovinManager.activity was assigned a non-null activity just above, so this check
            // and the next pass when nothing else changes the field in between.
            Activity sdkActivity = applovinManager.activity;
            if (sdkActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AppLovinSdk.initializeSdk(sdkActivity, new SdkInitListener(0));
            Activity bannerActivity = applovinManager.activity;
            if (bannerActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Replaces any previous BannerManager with one bound to this activity.
            applovinManager.bannerManager = new BannerManager(bannerActivity);
        }
        return Unit.INSTANCE;
    }
}
