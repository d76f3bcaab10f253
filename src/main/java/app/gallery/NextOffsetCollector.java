package app.gallery;

import com.lanbetec.data.deviant_art.model.art.DeviantArtList;

import ln.Function2;

public final class NextOffsetCollector extends fn.l_2 implements Function2 {
    public Object page;

    public NextOffsetCollector(dn.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        NextOffsetCollector collector = new NextOffsetCollector(continuation);
        collector.page = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object deviantArtList, Object continuation) {
        return ((NextOffsetCollector) create((DeviantArtList) deviantArtList, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        // A missing next offset falls back to 1, so callers always get a number. For example, 40
        // gives 40 and null gives 1.
        Integer nextOffset = ((DeviantArtList) page).getNextOffset();
        return fn.b_2.d(nextOffset != null ? nextOffset.intValue() : 1);
    }
}
