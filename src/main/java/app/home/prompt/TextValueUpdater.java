package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import ln.Function2;

/**
 * Replaces the text in textState while keeping the rest of the current value.
 */
public final class TextValueUpdater extends fn.l_2 implements Function2 {
    public final MutableState textState;
    public final String text;

    public TextValueUpdater(String str, MutableState mutableState, dn.d_2 $completion) {
        super(2, $completion);
        this.text = str;
        this.textState = mutableState;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new TextValueUpdater(this.text, this.textState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TextValueUpdater) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        MutableState mutableState = this.textState;
        // Mask 6 leaves the selection and composition arguments at their defaults, which come from
        // the current value. The 0L and null placeholders are therefore ignored.
        mutableState.setValue(TextFieldValue.copy_3r_uNRQ$default_2(PromptTextFieldKt.getTextFieldValueOf(mutableState), this.text, 0L, null, 6, null));
        return zm.z_2.a;
    }
}
