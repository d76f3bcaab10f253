/*
 * Puts an image Uri into the view model's images list. It first passes a (false,
 * "CAPTIONS_GENERATING") pair to setProgress, then branches on desaturated: true builds a new
 * ImagesCollection from the current SharedUiState, with prompts, aspect ratio, style, seed, cfg
 * strength and the mask and image bitmaps and paths, and inserts it at the front; false adds the
 * image to the front of the existing collection at index scaleFactor. Either way the selection
 * then moves to the collection that changed.
 */
package app.home.actions;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import app.home.components.ItemPosition;
import app.model.GeneratedImage;
import app.model.ImagesCollection;

public final class AddImageUriContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean desaturated;
    public final Uri imageUri;
    public final int scaleFactor;
    public final SharedViewModel viewModel;

    public AddImageUriContinuation(SharedViewModel sharedViewModel, boolean z, Uri uri, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.desaturated = z;
        this.imageUri = uri;
        this.scaleFactor = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddImageUriContinuation ic2 = (AddImageUriContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ic2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four captured values are copied into the new instance because invokeSuspend reads
        // only this instance's fields.
        return new AddImageUriContinuation(this.viewModel, this.desaturated, this.imageUri, this.scaleFactor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Pair labVar = new Pair(Boxing.boxBoolean(false), "CAPTIONS_GENERATING");
        SharedViewModel sharedViewModel = this.viewModel;
        com.facebook.appevents.h_2.setProgress(sharedViewModel, labVar);
        boolean z = this.desaturated;
        SnapshotStateList stateList = sharedViewModel.images;
        MutableStateFlow stateFlow = sharedViewModel.uiStateFlow;
        // Each value below is read from stateFlow.getValue() when the body runs, so the new
        // collection reflects the form at that moment.
        if (z) {
            String valueOf = ((SharedUiState) stateFlow.getValue()).prompt;
            String valueOf2 = ((SharedUiState) stateFlow.getValue()).negativePrompt;
            int value = ((SharedUiState) stateFlow.getValue()).selectedAspectRatioIndex;
            int value2 = ((SharedUiState) stateFlow.getValue()).selectedStyleId;
            Uri uri = this.imageUri;
            // The new collection starts with exactly one image, built from the Uri and the current
            // seed.
            SnapshotStateList createListBuilder = SnapshotStateKt.mutableStateListOf(new GeneratedImage(uri, this.imageUri, ((SharedUiState) stateFlow.getValue()).seed, null, null, 0.0f, 4063183));
            Bitmap bitmap = ((SharedUiState) stateFlow.getValue()).melbeRaMaskBitmap;
            Bitmap bitmap2 = ((SharedUiState) stateFlow.getValue()).melbeRaImageBitmap;
            String value3 = ((SharedUiState) stateFlow.getValue()).melbeRaMaskPath;
            String value4 = ((SharedUiState) stateFlow.getValue()).melbeRaImagePath;
            Long value5 = ((SharedUiState) stateFlow.getValue()).seed;
            float value6 = ((SharedUiState) stateFlow.getValue()).cfgStrength;
            boolean value7 = ((SharedUiState) stateFlow.getValue()).isSeedFixed;
            // The name is always the literal "Collection" here, whatever style is selected.
            ImagesCollection imagesCollection = new ImagesCollection(createListBuilder, valueOf, null, valueOf2, value2, null, 0, null, value, value5, 0.0f, value6, 0.0f, bitmap2, bitmap, value4, value3, null, null, "Collection", false, value7, 5903588);
            // Inserting at 0 shifts every existing collection up one index; a collection at 2
            // moves to 3.
            stateList.add(0, imagesCollection);
            sharedViewModel.selectImage(new ItemPosition(0, 0, 0, 7));
        } else {
            int mutableList = this.scaleFactor;
            // scaleFactor serves as the collection index; a value outside 0 until size makes get
            // throw IndexOutOfBoundsException.
            ImagesCollection images = (ImagesCollection) stateList.get(mutableList);
            Uri uri2 = this.imageUri;
            images.generatedImagesList.add(0, new GeneratedImage(uri2, this.imageUri, ((SharedUiState) stateFlow.getValue()).seed, null, null, 0.0f, 4063183));
            // After the in-place add, the entry is replaced with a copy from copy$default, so
            // observers of images see a set at this index.
            stateList.set(mutableList, ImagesCollection.copy$default((ImagesCollection) stateList.get(mutableList), 0, 16777215));
            sharedViewModel.selectImage(new ItemPosition(mutableList, 0, 0, 4));
        }
        return Unit.INSTANCE;
    }
}
