/*
 * Coroutine body that stores a received list in the NegativePromptList of the result view model's
 * bulk-save ResultScreenConfig flow. create puts the list into items on a fresh copy.
 * invokeSuspend then updates the flow with a compare-and-set loop that keeps the animation flag
 * and index from the value it read. An empty list is stored as emptyList(), and a non-empty one is
 * wrapped as received.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;
import resultscreen.NegativePromptList;
import resultscreen.ResultScreenConfig;

import java.util.List;

public final class UpdateEmptyStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invoke casts its argument to List before storing it here.
     */
    public Object items;
    public final ResultViewModel resultViewModel;

    public UpdateEmptyStateLambda(ResultViewModel resultViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        UpdateEmptyStateLambda lambda = new UpdateEmptyStateLambda(this.resultViewModel, continuation2);
        lambda.items = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateEmptyStateLambda) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // A null list fails at isEmpty with NullPointerException before the flow is touched.
        List list = (List) this.items;

        if (list.isEmpty()) {
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.resultViewModel.getBulkSaveFlow();

            Object value, next;
            // The copy is rebuilt from a fresh read on every pass. The loop ends only once compareAndSet
            // returns true for that read and copy.
            do {
                value = mutableStateFlow.getValue();
                ResultScreenConfig config = (ResultScreenConfig) value;
                next = config.copy(new NegativePromptList(kotlin.collections.CollectionsKt.emptyList()), config.isAnimating(), config.getAnimationIndex());
            } while (!mutableStateFlow.compareAndSet(value, next));

        } else {
            ResultViewModel resultViewModel = this.resultViewModel;
            kotlinx.coroutines.flow.MutableStateFlow flow = resultViewModel.getBulkSaveFlow();

            Object value, next;
            do {
                value = flow.getValue();
                ResultScreenConfig config = (ResultScreenConfig) value;
                // Same retry rule as the empty branch: a new copy is built on each pass until
                // compareAndSet accepts it.
                next = config.copy(new NegativePromptList(list), config.isAnimating(), config.getAnimationIndex());
            } while (!flow.compareAndSet(value, next));
        }

        return kotlin.Unit.INSTANCE;
    }
}
