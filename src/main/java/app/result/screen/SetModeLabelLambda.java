package app.result.screen;

import androidx.compose.runtime.MutableState;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import ln.Function2;
import v3.ResultSpecification;

/**
 * Coroutine body that sets the event prefix label from the specification: "IR", "Inpaint" or
 * "Txt".
 */
public final class SetModeLabelLambda extends fn.l_2 implements Function2 {
    public final ResultViewModel resultViewModel;
    public final ResultSpecification specification;

    public SetModeLabelLambda(ResultViewModel resultViewModel, ResultSpecification resultSpecification, dn.d_2 continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
        this.specification = resultSpecification;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        return new SetModeLabelLambda(this.resultViewModel, this.specification, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetModeLabelLambda) create((bq.k0_2) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        ResultViewModel resultViewModel = this.resultViewModel;
        resultViewModel.getClass();
        ResultSpecification resultSpecification = this.specification;
        bd.b_2.A(resultSpecification, "resultScreenSpecification");
        MutableState mutableState = resultViewModel.eventPrefixState;
        // Compares against the shared INSTANCE values, while ResultEventHandler tests by type. A
        // new specification must be added in both places. Any other specification leaves the
        // prefix unchanged.
        if (bd.b_2.i(resultSpecification, ResultDefaults.INSTANCE)) {
            mutableState.setValue("IR");
        } else if (bd.b_2.i(resultSpecification, FenbeTixSpecification.INSTANCE)) {
            mutableState.setValue("Inpaint");
        } else if (bd.b_2.i(resultSpecification, TextGenerationSpecification.INSTANCE)) {
            mutableState.setValue("Txt");
        }
        return zm.z_2.a;
    }
}
