/*
 * Shows a long toast reading "Error" in the view model's application context each time this
 * coroutine block runs; the block ignores its scope argument and returns Unit.
 */
package app.gallery;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import kotlin.jvm.functions.Function2;

public final class ErrorToastCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleSelectionGalleryViewModel viewModel;

    public ErrorToastCollector(SingleSelectionGalleryViewModel viewmodel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run works on a fresh copy holding the same view model; the first argument is
        // dropped.
        return new ErrorToastCollector(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ErrorToastCollector collector = (ErrorToastCollector) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure in the resume value is rethrown here, before any toast appears.
        kotlin.ResultKt.throwOnFailure(obj);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(viewModel.getApplication(), "Error", 1).show();
        return kotlin.Unit.INSTANCE;
    }

}
