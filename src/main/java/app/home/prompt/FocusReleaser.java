/*
 * Coroutine body that releases focus only when enabled is false: first it clears focus through the
 * FocusManager, then it calls freeFocus on the FocusRequester. With enabled true it leaves focus
 * as it is and never requests focus.
 */
package app.home.prompt;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

public final class FocusReleaser extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;
    public final FocusManager focusManager;
    public final boolean enabled;

    public FocusReleaser(boolean z, FocusManager focusManager, FocusRequester focusRequester, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.enabled = z;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new FocusReleaser(this.enabled, this.focusManager, this.focusRequester, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FocusReleaser) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        if (!this.enabled) {
            // Passing false as the force flag means a node that has captured focus keeps it
            // through this call. freeFocus then releases capture held through the requester.
            this.focusManager.clearFocus(false);
            this.focusRequester.freeFocus();
        }
        return kotlin.Unit.INSTANCE;
    }
}
