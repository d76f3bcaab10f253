/*
 * Coroutine body that, given a type name, selects each image item on the result view model whose
 * type name matches it. create stores the name in selectedName on a fresh copy. invokeSuspend
 * walks the items of the current SelectSaveImageBottomSheetState and calls selectImageType for
 * every match.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;
import v2.ImageItem;

import java.util.List;

public final class SelectMatchingItemsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invoke casts its argument to String before storing it here.
     */
    public Object selectedName;
    public final ResultViewModel resultViewModel;

    public SelectMatchingItemsLambda(ResultViewModel resultViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        SelectMatchingItemsLambda lambda = new SelectMatchingItemsLambda(this.resultViewModel, continuation2);
        lambda.selectedName = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectMatchingItemsLambda) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);

        String str = (String) this.selectedName;
        ResultViewModel resultViewModel = this.resultViewModel;
        for (ImageItem imageItem : (List<ImageItem>) ((SelectSaveImageBottomSheetState) resultViewModel.getSelectedTypes().getValue()).items) {
            // Matching is exact string equality through areEqual. A null name matches nothing, and
            // several items of the same type are all selected in list order.
            if (kotlin.jvm.internal.Intrinsics.areEqual(str, imageItem.getType().name())) {
                resultViewModel.selectImageType(imageItem);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
