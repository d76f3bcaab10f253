package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import ln.Function2;
import v2.ImageItem;

import java.util.List;

/**
 * Coroutine body that receives a name and calls selectImageType for matching items in the current
 * save sheet state.
 */
public final class SelectMatchingItemsLambda extends fn.l_2 implements Function2 {
    public Object selectedName;
    public final ResultViewModel resultViewModel;

    public SelectMatchingItemsLambda(ResultViewModel resultViewModel, dn.d_2 continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        SelectMatchingItemsLambda lambda = new SelectMatchingItemsLambda(this.resultViewModel, continuation2);
        lambda.selectedName = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectMatchingItemsLambda) create((String) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);

        String str = (String) this.selectedName;
        ResultViewModel resultViewModel = this.resultViewModel;
        // Every item whose type name passes the check is selected. That can be several items, or
        // none, in which case nothing changes. The list is read once from the current state value.
        for (ImageItem imageItem : (List<ImageItem>) ((SelectSaveImageBottomSheetState) resultViewModel.selectedTypesState.getValue()).imageItems) {
            if (bd.b_2.i(str, imageItem.type.name)) {
                resultViewModel.selectImageType(imageItem);
            }
        }
        return zm.z_2.a;
    }
}
