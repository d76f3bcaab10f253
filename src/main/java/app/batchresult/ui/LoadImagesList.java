/*
 * Coroutine body that rebuilds the view model's shared selectedItems list from a successful result
 * and publishes it into uiState. source must be an ArtSuccess whose data iterates image path
 * strings, or the casts throw; each path becomes a SelectedImageModel whose flag is true only for
 * the first.
 */
package app.batchresult.ui;

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;

import result.ArtResult;
import result.ArtSuccess;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import app.batchresult.model.SelectedImageModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadImagesList extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BatchUpScaleResultViewModel viewModel;

    public final ArtResult source;

    public LoadImagesList(BatchUpScaleResultViewModel viewModel, ArtResult source, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        ResultViewModelState oldValue;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure(result);
        BatchUpScaleResultViewModel selectedItems = viewModel;

        ArrayList selectedImageModels = selectedItems.selectedItems;
        // Clearing first drops paths from an earlier load; the same list object is then placed
        // into uiState, so later changes to selectedItems show through the state.
        selectedImageModels.clear();
        int index = 0;

        for (Iterator iterator = ((Iterable) ((ArtSuccess) source).getData())
                .iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // The index wrapped around past Integer.MAX_VALUE
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String imagePath = (String) item;
            // Only the first path gets true; for example, paths a, b and c give true, false and
            // false.
            SelectedImageModel model = new SelectedImageModel(imagePath, index == 0);
            selectedImageModels.add(model);
        }

        // Retry until the compare-and-set wins against concurrent updates
        do {
            // Mask 240 (16+32+64+128) keeps the old share URI, toast and saving flags; loading is
            // cleared, the list and its first entry replace the old ones, and the error text is
            // emptied. get(0) throws on empty data.
            oldValue = (ResultViewModelState) selectedItems.uiState.getValue();
        } while (!selectedItems.uiState.compareAndSet(oldValue, ResultViewModelState.copy(oldValue, false, selectedImageModels, (SelectedImageModel) selectedImageModels.get(0), "", null, false, false, false, 240)));

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        LoadImagesList loadImagesList = new LoadImagesList(viewModel, source, completion);

        return loadImagesList;
    }

    public Object invoke(Object value, Object completion) {
        return ((LoadImagesList) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
