package app.result.screen;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import ln.Function2;
import v3.ResultSpecification;

/**
 * Coroutine body that applies the stored specification to the shared view model once. It does not
 * suspend.
 */
public final class ApplySpecLambda extends fn.l_2 implements Function2 {
    public final SharedViewModel sharedViewModel;
    public final ResultSpecification specification;

    public ApplySpecLambda(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, dn.d_2 continuation2) {
        super(2, continuation2);
        this.sharedViewModel = sharedViewModel;
        this.specification = resultSpecification;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        // A fresh instance per run keeps the same view model and specification, bound to the new
        // continuation.
        return new ApplySpecLambda(this.sharedViewModel, this.specification, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySpecLambda) create((bq.k0_2) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        this.sharedViewModel.applySpecification(this.specification);
        return zm.z_2.a;
    }
}
