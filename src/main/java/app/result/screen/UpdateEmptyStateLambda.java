package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import ln.Function2;
import w2.EmptySelection;
import w2.ItemsSelection;
import w2.ResultScreenConfig;

import java.util.List;

/**
 * Coroutine body that writes the received list into bulkSaveState as the current selection. The
 * other fields are kept from the value read.
 */
public final class UpdateEmptyStateLambda extends fn.l_2 implements Function2 {
    public Object items;
    public final ResultViewModel resultViewModel;

    public UpdateEmptyStateLambda(ResultViewModel resultViewModel, dn.d_2 continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        UpdateEmptyStateLambda lambda = new UpdateEmptyStateLambda(this.resultViewModel, continuation2);
        lambda.items = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateEmptyStateLambda) create((List) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        List list = (List) this.items;

        // An empty list is stored as EmptySelection, never as an ItemsSelection with no items.
        if (list.isEmpty()) {
            eq.c2_2 mutableStateFlow = this.resultViewModel.bulkSaveState;

            Object value, next;
            // The copy is rebuilt from a fresh read on every pass. The loop ends only once i
            // returns true for that read and copy.
            do {
                value = mutableStateFlow.getValue();
                next = ResultScreenConfig.copy((ResultScreenConfig) value, EmptySelection.INSTANCE, false, 0, 6);
            } while (!mutableStateFlow.i(value, next));

        } else {
            ResultViewModel resultViewModel = this.resultViewModel;
            eq.c2_2 flow = resultViewModel.bulkSaveState;

            Object value, next;
            do {
                value = flow.getValue();
                next = ResultScreenConfig.copy((ResultScreenConfig) value, new ItemsSelection(list), false, 0, 6);
            } while (!flow.i(value, next));
        }

        return zm.z_2.a;
    }
}
