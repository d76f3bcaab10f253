/*
 * Runs one permission check in a coroutine: while the permission is missing it requests it, and
 * once granted it launches the gallery load on the IO dispatcher. The permissionGranted state
 * guards the load, being checked before the launch and set true after it, so repeated runs start
 * it at most once while that state stays true.
 */
package app.gallery;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class PermissionStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final com.google.accompanist.permissions.PermissionState permissionState;
    public final MutableState permissionGranted;
    public final SingleSelectionGalleryViewModel viewModel;

    public PermissionStateCollector(com.google.accompanist.permissions.PermissionState permissionState, SingleSelectionGalleryViewModel viewmodel, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.permissionState = permissionState;
        this.viewModel = viewmodel;
        this.permissionGranted = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
         // Each fresh copy carries the same permission state, view model and flag; the scope
         // argument is not kept.
         return new PermissionStateCollector(permissionState, viewModel, permissionGranted, continuation);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        PermissionStateCollector collector = (PermissionStateCollector) create((CoroutineScope) coroutinescope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs right away with Unit as resume value, and Unit is returned whatever it
        // yields.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        com.google.accompanist.permissions.PermissionState state = (com.google.accompanist.permissions.PermissionState) this.permissionState;
        // When the check on state.getStatus() fails, only state.launchPermissionRequest() is called in this run.
        if (!com.google.accompanist.permissions.PermissionsUtilKt.isGranted(state.getStatus())) {
            state.launchPermissionRequest();
        } else if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            SingleSelectionGalleryViewModel viewmodel = this.viewModel;
            viewmodel.getClass();
            // The job lives in the view model's own scope, not in this coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PageState(viewmodel, null, null));
            this.permissionGranted.setValue(Boolean.valueOf(true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
