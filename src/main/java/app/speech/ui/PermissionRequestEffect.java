/*
 * Coroutine body that asks for a runtime permission only when it is not already granted. invoke
 * builds a fresh copy bound to the given continuation through create and runs invokeSuspend on it
 * right away with Unit. The body never suspends, so the effect finishes within that call and
 * invoke returns Unit.
 */
package app.speech.ui;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PermissionRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionState $permissionState;

    public PermissionRequestEffect(PermissionState permissionState, Continuation completion) {
        super(2, completion);
        this.$permissionState = permissionState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        PermissionState permissionState = this.$permissionState;
        // The state must be a MutablePermissionState, or the cast throws; the request is skipped
        // whenever isGranted reports the current status as granted.
        if (!PermissionsUtilKt.isGranted(((MutablePermissionState) permissionState).getStatus())) {
            ((MutablePermissionState) permissionState).launchPermissionRequest();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PermissionRequestEffect(this.$permissionState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PermissionRequestEffect effect = (PermissionRequestEffect) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
}
