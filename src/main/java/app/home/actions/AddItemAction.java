/*
 * Coroutine body that inserts one labelled image into an existing collection at a given slot. It
 * then notifies listeners and tracks the new position. The target gives both the collection index
 * and the item index. invoke builds a fresh instance with create and runs it at once, since
 * nothing in the body suspends.
 */
package app.home.actions;

import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.home.components.ItemPosition;
import app.model.GeneratedImage;
import app.model.ImagesCollection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public final ItemPosition target;
    public final Uri imageUri;
    public final String label;
    public final String description;
    public final float weight;

    public AddItemAction(SharedViewModel sharedViewModel, ItemPosition itemPosition, Uri uri, String label, String description, float weight, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.target = itemPosition;
        this.imageUri = uri;
        this.label = label;
        this.description = description;
        this.weight = weight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddItemAction(this.viewModel, this.target, this.imageUri, this.label, this.description, this.weight, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddItemAction addItemAction = (AddItemAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        addItemAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The same call as in the caption action, with false and CAPTIONS_GENERATING, made before
        // the list changes.
        h_2.setProgress(this.viewModel, new Pair(false, "CAPTIONS_GENERATING"));
        ItemPosition target = this.target;
        SnapshotStateList imageCollections = this.viewModel.images;
        SnapshotStateList generatedImagesList = ((ImagesCollection) imageCollections.get(target.collectionIndex)).generatedImagesList;
        Uri uri = this.imageUri;
        // Unlike the caption path, the seed is null, and label, description and weight come from
        // the constructor.
        GeneratedImage generatedImage = new GeneratedImage(uri, uri, null, this.label, this.description, this.weight, 2359247);
        // itemIndex must range from 0 to the list size inclusive or add throws; items at and after
        // it shift up by one.
        generatedImagesList.add(target.itemIndex, generatedImage);
        // Writing the collection back with set makes the images list record a change as well.
        imageCollections.set(target.collectionIndex, ImagesCollection.copy$default((ImagesCollection) imageCollections.get(target.collectionIndex), 0, 16777215));
        // Listeners are told only after both the insert and the write-back are done.
        this.viewModel.callbacks.onItemsChanged.invoke();
        // trackEvent receives a copy of target built around target.itemIndex.
        this.viewModel.trackEvent(ItemPosition.copy(target, 0, target.itemIndex, 5));
        return Unit.INSTANCE;
    }
}
