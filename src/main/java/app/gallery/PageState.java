/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy bound to the given continuation
 * through create, then runs its body once. The body reads the folders from the view model's
 * repository and posts them to get_selectedItems. On SecurityException it logs the exception's
 * message under the view model's tag instead.
 */
package app.gallery;

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Loads the device gallery's albums into the view model once the permission is granted
 * (PermissionStateCollector starts it). Without the permission the query throws SecurityException
 * and nothing is loaded.
 */
public final class PageState extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSelectionGalleryViewModel viewModel;
    public final String albumName;

    public PageState(SingleSelectionGalleryViewModel viewModel, String albumName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.albumName = albumName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance with the same view model and album name, so state from
        // an earlier run is not reused.
        return new PageState(viewModel, albumName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PageState) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any folder query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            viewModel.get_selectedItems().postValue(viewModel.getRepository().getFolders());
        } catch (SecurityException e) {
            app.logging.AppLogger.tag("SingleSelectionGalleryViewModel");
            app.logging.AdDebug.log(e.getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
