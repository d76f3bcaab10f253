/*
 * Coroutine body that takes a boolean as its first argument and passes it to h_2.U together with
 * the view model. Instead of a scope, invoke receives the Boolean. create stores it in enabled on
 * a new instance, and invokeSuspend reads it back from there.
 */
package app.home.actions;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SetBooleanStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the instance it returns; an instance made straight from the
     * constructor holds false.
     */
    public boolean enabled;

    public final SharedViewModel viewModel;

    public SetBooleanStateAction(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetBooleanStateAction loadingAction = new SetBooleanStateAction(this.viewModel, continuation);
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Boolean one.
        loadingAction.enabled = ((Boolean) obj).booleanValue();
        return loadingAction;
    }

    @Override
    public final Object invoke(Object bool, Object cont) {
        boolean booleanValue = ((Boolean) bool).booleanValue();
        Continuation continuation = (Continuation) cont;
        SetBooleanStateAction loadingAction = (SetBooleanStateAction) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        loadingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        h_2.U(this.viewModel, enabled);
        return Unit.INSTANCE;
    }
}
