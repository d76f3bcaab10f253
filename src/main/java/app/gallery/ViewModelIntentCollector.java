/*
 * Applies one ViewEvent per run to the view model's galleryStateFlow. The idle, error and success
 * events each swap the current GalleryUiState for a copy made by GalleryUiState.copy$default,
 * using a compare-and-set loop so a change written by another thread between read and write is not
 * lost. Any other event type leaves the state unchanged.
 */
package app.gallery;

import art.ArtError;
import art.ArtSuccess;
import art.EventIdle;
import art.ViewEvent;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import galleryui.GalleryUiState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ViewModelIntentCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSelectionGalleryViewModel viewModel;

    /**
     * Holds the event for this run; create sets it on each fresh copy.
     */
    public Object value;

    public ViewModelIntentCollector(SingleSelectionGalleryViewModel viewmodel, kotlin.coroutines.Continuation continuation) {
         super(2, continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ViewModelIntentCollector collector = new ViewModelIntentCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        ViewModelIntentCollector collector = (ViewModelIntentCollector) create((ViewEvent) event, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs at once with Unit as its resume value, and Unit is returned whatever it
        // yields.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        ViewEvent event = (ViewEvent) this.value;
        // Idle is matched by equality with its single instance, error and success by type.
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, EventIdle.INSTANCE)) {
            MutableStateFlow stateFlow = viewModel.galleryStateFlow;
            // Retries from a fresh read until stateFlow.compareAndSet accepts the expected and updated pair.
            // The copy is rebuilt from the latest state on every pass, so it must depend on
            // nothing else.
            while (true) {
                Object expected = stateFlow.getValue();
                GalleryUiState current = (GalleryUiState) expected;
                // The three branches differ only in the copy arguments: here the ninth argument
                // after the state is true and the two after it are false.
                GalleryUiState updated = GalleryUiState.copy$default(current, null, null, false, null, null, false, null, null, true, false, false, 0, false, null, false, null, null, false, 0, false, null, false, null, null, 268433919);
                if (stateFlow.compareAndSet(expected, updated)) {
                    break;
                }
            }
        } else if (event instanceof ArtError) {
            MutableStateFlow stateFlow = viewModel.galleryStateFlow;
            // Same retry loop as the idle branch, with its own copy arguments.
            while (true) {
                Object expected = stateFlow.getValue();
                GalleryUiState current = (GalleryUiState) expected;
                // For an error the tenth argument is true and the ninth false.
                GalleryUiState updated = GalleryUiState.copy$default(current, null, null, false, null, null, false, null, null, false, true, false, 0, false, null, false, null, null, false, 0, false, null, false, null, null, 268433919);
                if (stateFlow.compareAndSet(expected, updated)) {
                    break;
                }
            }
        } else if (event instanceof ArtSuccess) {
            MutableStateFlow stateFlow = viewModel.galleryStateFlow;
            while (true) {
                Object expected = stateFlow.getValue();
                GalleryUiState current = (GalleryUiState) expected;
                // For success the eighth argument carries the event's items and the eleventh is
                // true; the final argument also differs from the other two branches.
                GalleryUiState updated = GalleryUiState.copy$default(current, null, null, false, null, null, false, null, (List) ((ArtSuccess) event).items, false, false, true, 0, false, null, false, null, null, false, 0, false, null, false, null, null, 268432639);
                if (stateFlow.compareAndSet(expected, updated)) {
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
