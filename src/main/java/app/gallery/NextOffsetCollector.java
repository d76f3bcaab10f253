/*
 * Reads the next offset from a DeviantArtList page and returns it as a boxed Int, falling back to
 * 1 when the page has none.
 */
package app.gallery;

import com.lanbetec.data.deviant_art.model.art.DeviantArtList;

import kotlin.jvm.functions.Function2;

public final class NextOffsetCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object page;

    public NextOffsetCollector(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NextOffsetCollector collector = new NextOffsetCollector(continuation);
        // The page is kept on the fresh copy, so each invocation reads only the page it was given.
        collector.page = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object deviantArtList, Object continuation) {
        return ((NextOffsetCollector) create((DeviantArtList) deviantArtList, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the page is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer nextOffset = ((DeviantArtList) page).getNextOffset();
        // Example: next offset 40 gives 40; a null offset gives 1.
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(nextOffset != null ? nextOffset.intValue() : 1);
    }
}
