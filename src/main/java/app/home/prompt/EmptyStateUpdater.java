package app.home.prompt;

import androidx.compose.runtime.MutableState;

import java.util.List;

import ln.Function2;

/**
 * Coroutine body that updates resultState from the text, items and expanded state.
 */
public final class EmptyStateUpdater extends fn.l_2 implements Function2 {
    public final List items;
    public final MutableState expandedState;
    public final MutableState resultState;
    public final MutableState textState;

    public EmptyStateUpdater(List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, dn.d_2 $completion) {
        super(2, $completion);
        this.items = list;
        this.expandedState = mutableState;
        this.textState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new EmptyStateUpdater(this.items, this.expandedState, this.textState, this.resultState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyStateUpdater) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        // Set the flag while there is text or items and not expanded; clear it once both are empty and not expanded
        if ((PromptTextFieldKt.getTextFieldValueOf(this.textState).getText().length() == 0 && this.items.isEmpty()) || ((Boolean) this.expandedState.getValue()).booleanValue()) {
            // Example: text "a", items empty, not expanded gives true. Empty text, empty items,
            // not expanded gives false.
            boolean z = !((Boolean) this.expandedState.getValue()).booleanValue();
            if ((PromptTextFieldKt.getTextFieldValueOf(this.textState).getText().length() == 0 || this.items.isEmpty()) && z) {
                PromptTextFieldKt.setFlagValue(this.resultState, false);
            }
        } else {
            PromptTextFieldKt.setFlagValue(this.resultState, true);
        }
        return zm.z_2.a;
    }
}
