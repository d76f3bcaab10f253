/*
 * A failure callback for a Play services task. On any exception it launches ActivityStartJobAlt in
 * the activity's lifecycle scope.
 */
package app.imagine.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.mirator.aiart.ui.activity.ImagineActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImagineFailureListener implements OnFailureListener {
    public final ImagineActivity activity;

    public ImagineFailureListener(ImagineActivity imagineActivity) {
        this.activity = imagineActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = ImagineActivity.DEFAULT_FLAGS;
        ImagineActivity this$0 = this.activity;
        // Both the activity and the exception are null-checked and throw before anything is
        // launched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The context and start mode are the defaults.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityStartJobAlt(this$0));
    }
}
