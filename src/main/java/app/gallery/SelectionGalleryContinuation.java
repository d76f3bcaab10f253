/*
 * Resuming this continuation keeps the incoming result, sets the sign bit of labelBits and calls
 * the view model's loadBitmap again, passing null as the first argument and itself as
 * continuation.
 */
package app.gallery;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

public final class SelectionGalleryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final SingleSelectionGalleryViewModel viewModel;
    public int labelBits;

    public SelectionGalleryContinuation(SingleSelectionGalleryViewModel viewmodel, kotlin.coroutines.Continuation continuation) {
         super(continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return viewModel.loadBitmap(null, this);
    }
}
