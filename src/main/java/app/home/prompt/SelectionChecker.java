/*
 * Coroutine body that sets hasSelectionState to whether the current text field value in textState
 * has a non-empty selection.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValueKt;

import kotlin.jvm.functions.Function2;

public final class SelectionChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState textState;
    public final MutableState hasSelectionState;

    public SelectionChecker(MutableState mutableState, MutableState mutableState2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.textState = mutableState;
        this.hasSelectionState = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new SelectionChecker(this.textState, this.hasSelectionState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectionChecker) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        MutableState mutableState = this.hasSelectionState;
        // getSelectedText returns the text between the selection's start and end. A collapsed
        // cursor gives "" and false, while selecting "ell" in "hello" gives length 3 and true. The
        // value is read when the body runs, not when the instance is built.
        mutableState.setValue(Boolean.valueOf(TextFieldValueKt.getSelectedText(PromptTextFieldKt.getTextFieldValueOf(this.textState)).length() > 0));
        return kotlin.Unit.INSTANCE;
    }
}
