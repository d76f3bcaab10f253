package app.home.prompt;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import ln.Function2;

/**
 * Same body as FocusReleaser: releases focus only when enabled is false.
 */
public final class FocusReleaseCopy extends fn.l_2 implements Function2 {
    public final FocusRequester focusRequester;
    public final FocusManager focusManager;
    public final boolean enabled;

    public FocusReleaseCopy(boolean z, FocusManager focusManager, FocusRequester focusRequester, dn.d_2 $completion) {
        super(2, $completion);
        this.enabled = z;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new FocusReleaseCopy(this.enabled, this.focusManager, this.focusRequester, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FocusReleaseCopy) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        // When enabled is true nothing happens. Focus stays wherever it currently is.
        if (!this.enabled) {
            // The manager call runs first. After that, the requester frees focus.
            androidx.compose.ui.focus.b_2.a(this.focusManager, false, 1, null);
            this.focusRequester.freeFocus();
        }
        return zm.z_2.a;
    }
}
