/*
 * Coroutine body that turns a HomeEvent from the shared view model into result-screen changes.
 * create stores the incoming event in a fresh copy, and invokeSuspend checks its type. An
 * image-remove acknowledgement becomes a ResultSubmit, DismissState and HideCaptionsEvent both
 * close the edit sheet, and ClearSelectionEvent calls the supplied callback. Any other event type
 * falls through with no effect.
 */
package app.result.screen;

import app.editor.state.ChangeEditSheetVisibility;
import app.editor.state.ResultSubmit;
import app.home.actions.AcknowledgeImageRemove;
import app.home.actions.ClearSelectionEvent;
import app.home.actions.DismissState;
import app.home.actions.HideCaptionsEvent;
import app.home.actions.HomeEvent;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;
import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;

public final class HandleSharedEventLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. On an instance built by the constructor alone it stays null, every
     * instanceof test fails, and invokeSuspend does nothing.
     */
    public Object event;
    public final ResultViewModel resultViewModel;
    public final SharedViewModel sharedViewModel;
    /**
     * Called only for ClearSelectionEvent; this lambda clears nothing by itself.
     */
    public final kotlin.jvm.functions.Function0 onClearSelection;

    public HandleSharedEventLambda(SharedViewModel sharedViewModel, ResultViewModel resultViewModel, kotlin.coroutines.Continuation continuation2, kotlin.jvm.functions.Function0 function0) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
        this.sharedViewModel = sharedViewModel;
        this.onClearSelection = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        SharedViewModel sharedViewModel = this.sharedViewModel;
        kotlin.jvm.functions.Function0 function0 = this.onClearSelection;
        HandleSharedEventLambda lambda = new HandleSharedEventLambda(sharedViewModel, this.resultViewModel, continuation2, function0);
        lambda.event = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to HomeEvent makes a wrong argument type fail with ClassCastException before
        // any branch runs.
        return ((HandleSharedEventLambda) create((HomeEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);

        HomeEvent sharedEvent = (HomeEvent) this.event;
        if (sharedEvent instanceof AcknowledgeImageRemove) {
            // The removed position is passed through unchanged inside a ResultSubmit.
            this.resultViewModel.onEvent(new ResultSubmit(((AcknowledgeImageRemove) sharedEvent).selectedImage));
        } else if (sharedEvent instanceof DismissState) {
            // DismissState and HideCaptionsEvent have the same effect here: the edit sheet is
            // hidden.
            this.resultViewModel.onEvent(new ChangeEditSheetVisibility(false));
        } else if (sharedEvent instanceof HideCaptionsEvent) {
            this.resultViewModel.onEvent(new app.editor.state.ChangeEditSheetVisibility(false));
        } else if (sharedEvent instanceof ClearSelectionEvent) {
            this.onClearSelection.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
