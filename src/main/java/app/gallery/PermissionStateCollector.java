package app.gallery;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import bq.k0_2;
import bq.v0_2;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import ln.Function2;

import sd.d1;

/**
 * Effect body that either asks for the gallery permission or, once it is granted, starts loading a
 * page.
 */
public final class PermissionStateCollector extends fn.l_2 implements Function2 {
    public final com.google.accompanist.permissions.c_2 permissionState;
    public final MutableState permissionGranted;
    public final SingleSelectionGalleryViewModel viewModel;

    public PermissionStateCollector(com.google.accompanist.permissions.c_2 permissionState, SingleSelectionGalleryViewModel viewmodel, MutableState mutableState, dn.d_2 continuation) {
        super(2, continuation);
        this.permissionState = permissionState;
        this.viewModel = viewmodel;
        this.permissionGranted = mutableState;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
         return new PermissionStateCollector(permissionState, viewModel, permissionGranted, continuation);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        PermissionStateCollector collector = (PermissionStateCollector) create((k0_2) coroutinescope, (dn.d_2) continuation);
        zm.z_2 unit = zm.z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        com.google.accompanist.permissions.a_2 state = (com.google.accompanist.permissions.a_2) this.permissionState;
        // When the check on state.b() fails, only state.c() is called in this run.
        if (!com.google.accompanist.permissions.k_2.b(state.b())) {
            state.c();
        } else if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            SingleSelectionGalleryViewModel viewmodel = this.viewModel;
            viewmodel.getClass();
            // Launched in the view model's scope, so the load keeps going after this effect ends
            // and is cancelled with the view model.
            d1.n(ViewModelKt.getViewModelScope(viewmodel), v0_2.c, 0, new PageState(viewmodel, null, null), 2);
            this.permissionGranted.setValue(Boolean.valueOf(true));
        }
        return zm.z_2.a;
    }
}
