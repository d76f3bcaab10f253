package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValueKt;

import ln.Function2;

/**
 * Coroutine body that sets hasSelectionState to whether any text is selected.
 */
public final class SelectionChecker extends fn.l_2 implements Function2 {
    public final MutableState textState;
    public final MutableState hasSelectionState;

    public SelectionChecker(MutableState mutableState, MutableState mutableState2, dn.d_2 $completion) {
        super(2, $completion);
        this.textState = mutableState;
        this.hasSelectionState = mutableState2;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new SelectionChecker(this.textState, this.hasSelectionState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectionChecker) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        MutableState mutableState = this.hasSelectionState;
        // A collapsed cursor selects nothing and gives false. Example: "hello" with selection 1 to
        // 3 selects "el", length 2, so the result is true.
        mutableState.setValue(Boolean.valueOf(TextFieldValueKt.getSelectedText(PromptTextFieldKt.getTextFieldValueOf(this.textState)).length() > 0));
        return zm.z_2.a;
    }
}
