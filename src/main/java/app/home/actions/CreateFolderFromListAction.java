/*
 * Coroutine body that queues the images of the currently selected collection to be saved into a
 * named folder. It finds the collection at selectedCollectionIndex and takes
 * generatedImagesList.toList(). It wraps that with the save file type and folder name in a
 * CollectionFromList, adds it to the saver's download queue and then calls downloadInFolder.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import download.CollectionFromList;
import app.download.DownloadNotifier;
import app.model.ImagesCollection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CreateFolderFromListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public final String folderName;

    public CreateFolderFromListAction(SharedViewModel sharedViewModel, String folderName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.folderName = folderName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateFolderFromListAction(this.viewModel, this.folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CreateFolderFromListAction amountOfImagesToDownloadAction = (CreateFolderFromListAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        amountOfImagesToDownloadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // selectedCollectionIndex must be a valid index into images, or get throws and nothing is
        // queued. Both it and the save file type are read when the coroutine runs.
        CollectionFromList specificCollectionData = new CollectionFromList(((ImagesCollection) viewModel.images.get(((SharedUiState) viewModel.uiState.getValue()).selectedCollectionIndex)).generatedImagesList.toList(), ((SharedUiState) viewModel.uiState.getValue()).currentSaveFileType, folderName);
        // Same cast as in the all-collections action: a saver that is not a DownloadNotifier
        // throws ClassCastException here.
        DownloadNotifier downloadNotifier = (DownloadNotifier) (Object) viewModel.imageSaver;
        downloadNotifier.getDownloadQueue().add(specificCollectionData);
        // Called after the add, so the queue already holds this request at that point.
        downloadNotifier.downloadInFolder(folderName);
        return Unit.INSTANCE;
    }
}
