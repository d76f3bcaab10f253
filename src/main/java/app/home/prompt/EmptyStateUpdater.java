/*
 * Coroutine body that derives a boolean for resultState from three inputs: the prompt text in
 * textState, the items list and expandedState. It writes the result through setFlagValue.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class EmptyStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final MutableState expandedState;
    public final MutableState resultState;
    public final MutableState textState;

    public EmptyStateUpdater(List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.items = list;
        this.expandedState = mutableState;
        this.textState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new EmptyStateUpdater(this.items, this.expandedState, this.textState, this.resultState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyStateUpdater) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        // Set the flag while there is text or items and not expanded; clear it once both are empty and not expanded
        if ((PromptTextFieldKt.getTextFieldValueOf(this.textState).getText().length() == 0 && this.items.isEmpty()) || ((Boolean) this.expandedState.getValue()).booleanValue()) {
            boolean z = !((Boolean) this.expandedState.getValue()).booleanValue();
            // z is false whenever expanded is true, so this write happens only in the not-expanded
            // case where both inputs are empty.
            if ((PromptTextFieldKt.getTextFieldValueOf(this.textState).getText().length() == 0 || this.items.isEmpty()) && z) {
                PromptTextFieldKt.setFlagValue(this.resultState, false);
            }
        } else {
            PromptTextFieldKt.setFlagValue(this.resultState, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
