/*
 * Coroutine body that queues every image collection to be saved into a named folder. It packs
 * images.toList(), the current save file type and the folder name into a CollectionFromAll. It
 * adds that to the download queue of the view model's saver, then calls downloadInFolder with the
 * same name.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import download.CollectionFromAll;
import app.download.DownloadNotifier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CreateFolderFromAllAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public final String folderName;

    public CreateFolderFromAllAction(SharedViewModel sharedViewModel, String folderName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.folderName = folderName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateFolderFromAllAction(this.viewModel, this.folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CreateFolderFromAllAction collectionFromAllDownloadAction = (CreateFolderFromAllAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collectionFromAllDownloadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The save file type is read from uiState when the coroutine runs, not when the action was
        // created.
        CollectionFromAll collectionData = new CollectionFromAll(viewModel.images.toList(), ((SharedUiState) viewModel.uiState.getValue()).currentSaveFileType, folderName);
        // imageSaver is cast to DownloadNotifier, so a saver of any other type fails here with
        // ClassCastException.
        DownloadNotifier downloadNotifier = (DownloadNotifier) (Object) viewModel.imageSaver;
        downloadNotifier.getDownloadQueue().add(collectionData);
        // The request is queued before this call, so the queue already holds it when
        // downloadInFolder runs.
        downloadNotifier.downloadInFolder(folderName);
        return Unit.INSTANCE;
    }
}
