/*
 * Coroutine body that writes the captured text into the text field value held in textState. It
 * builds the new value from the current one through withText.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;

public final class TextValueUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState textState;
    public final String text;

    public TextValueUpdater(String str, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.text = str;
        this.textState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new TextValueUpdater(this.text, this.textState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TextValueUpdater) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        MutableState mutableState = this.textState;
        // Only the text changes; the selection and composition stay those of the current value.
        mutableState.setValue(PromptTextFieldKt.withText(PromptTextFieldKt.getTextFieldValueOf(mutableState), this.text));
        return kotlin.Unit.INSTANCE;
    }
}
