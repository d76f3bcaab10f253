package app.gallery;

import android.widget.Toast;

import bq.k0_2;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import ln.Function2;

/**
 * Shows a fixed "Error" toast for LENGTH_LONG (1) using the application context. It must run on a
 * thread with a Looper, as Toast requires.
 */
public final class ErrorToastCollector extends fn.l_2 implements Function2 {

    public final SingleSelectionGalleryViewModel viewModel;

    public ErrorToastCollector(SingleSelectionGalleryViewModel viewmodel, dn.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        return new ErrorToastCollector(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ErrorToastCollector collector = (ErrorToastCollector) create((k0_2) coroutineScope, (dn.d_2) continuation);
        zm.z_2 unit = zm.z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        Toast.makeText(viewModel.application, "Error", 1).show();
        return zm.z_2.a;
    }

}
