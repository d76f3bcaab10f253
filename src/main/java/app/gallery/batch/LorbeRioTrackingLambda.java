package app.gallery.batch;

import bq.k0_2;

import com.lanbetec.ui.batch_gallery.LorbeRioViewModel;

import ln.Function2;

import zm.z_2;

/**
 * A suspend lambda whose only effect is recording one "BU_Gallery" event on the view model.
 */
public final class LorbeRioTrackingLambda extends fn.l_2 implements Function2 {
    public final LorbeRioViewModel viewModel;

    public LorbeRioTrackingLambda(LorbeRioViewModel viewModel, dn.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        return new LorbeRioTrackingLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The k0_2 argument is cast and then ignored; nothing from it reaches the event.
        return ((LorbeRioTrackingLambda) create((k0_2) obj, (dn.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        this.viewModel.trackEvent("BU_Gallery");
        return z_2.a;
    }
}
