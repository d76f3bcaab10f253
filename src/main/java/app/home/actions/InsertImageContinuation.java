/*
 * Adds an image Uri to the view model's images list after passing a (false, "CAPTIONS_GENERATING")
 * pair to setProgress. With desaturated true it builds a new ImagesCollection from the current
 * SharedUiState, including remix strength, selected model and mode index, the image bitmap and
 * path and a name taken from the selected style, and inserts it at the front. With it false, it
 * adds the image to the front of the collection at index scaleFactor and sets that entry again.
 * The selection then moves to the collection that changed.
 */
package app.home.actions;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import app.home.components.ItemPosition;
import app.model.GeneratedImage;
import app.model.ImagesCollection;
import app.model.Model;
import app.model.Style;

public final class InsertImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean desaturated;
    public final Uri imageUri;
    public final int scaleFactor;
    public final SharedViewModel viewModel;

    public InsertImageContinuation(SharedViewModel sharedViewModel, boolean z, Uri uri, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.desaturated = z;
        this.imageUri = uri;
        this.scaleFactor = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertImageContinuation ic1 = (InsertImageContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ic1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All captured values are copied across because invokeSuspend reads only this instance's
        // fields.
        return new InsertImageContinuation(this.viewModel, this.desaturated, this.imageUri, this.scaleFactor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Pair captionsSaveResult = new Pair(
                Boxing.boxBoolean(false),
                "CAPTIONS_GENERATING"
        );
        SharedViewModel sharedViewModel = this.viewModel;
        com.facebook.appevents.h_2.setProgress(sharedViewModel, captionsSaveResult);
        boolean z = this.desaturated;
        SnapshotStateList stateList = sharedViewModel.images;
        MutableStateFlow stateFlow = sharedViewModel.uiStateFlow;
        // Each field below is read from the flow's current value, so the collection reflects the
        // UI state at the moment the body runs.
        if (z) {
            String valueOf = ((SharedUiState) stateFlow.getValue()).prompt;
            String valueOf2 = ((SharedUiState) stateFlow.getValue()).negativePrompt;
            int value = ((SharedUiState) stateFlow.getValue()).selectedAspectRatioIndex;
            int value2 = ((SharedUiState) stateFlow.getValue()).selectedStyleId;
            Uri uri = this.imageUri;
            // The new collection starts with one image, made from the Uri and the current seed.
            SnapshotStateList createListBuilder = SnapshotStateKt.mutableStateListOf(new GeneratedImage(uri, this.imageUri, ((SharedUiState) stateFlow.getValue()).seed, null, null, 0.0f, 4063183));
            Bitmap bitmap = ((SharedUiState) stateFlow.getValue()).melbeRaImageBitmap;
            String value3 = ((SharedUiState) stateFlow.getValue()).melbeRaImagePath;
            Long value4 = ((SharedUiState) stateFlow.getValue()).seed;
            float value5 = ((SharedUiState) stateFlow.getValue()).cfgStrength;
            float value6 = ((SharedUiState) stateFlow.getValue()).remixStrength;
            // The collection is named after the selected style, if one is selected.
            String value7;
            // A negative selectedStyleId counts as no style, and the name falls back to the
            // literal "Collection".
            if (((SharedUiState) stateFlow.getValue()).selectedStyleId >= 0) {
                Iterator iterator = ((Iterable) ((SharedUiState) stateFlow.getValue()).stylesList).iterator();
                Style style;
                do {
                    // If no style in stylesList has the selected id, this throws
                    // NoSuchElementException and nothing is inserted; e.g. id 3 with styles [1, 3]
                    // yields style 3's name, while id 5 throws.
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    style = (Style) iterator.next();
                } while (style.id != ((SharedUiState) stateFlow.getValue()).selectedStyleId);
                value7 = style.name;
            } else {
                value7 = "Collection";
            }
            int value8 = ((SharedUiState) stateFlow.getValue()).selectedModeIndex;
            Model value9 = ((SharedUiState) stateFlow.getValue()).selectedModel;
            boolean value10 = ((SharedUiState) stateFlow.getValue()).isSeedFixed;
            // Unlike AddImageUriContinuation, no mask bitmap or mask path is passed, while mode
            // index, model and remix strength are.
            ImagesCollection imagesCollection = new ImagesCollection(createListBuilder, valueOf, null, valueOf2, value2, value9, value8, null, value, value4, value6, value5, 0.0f, bitmap, null, value3, null, null, null, value7, false, value10, 6197380);
            // Inserting at 0 shifts each existing collection up by one index, so index 0 becomes
            // 1.
            stateList.add(0, imagesCollection);
            sharedViewModel.selectImage(new ItemPosition(0, 0, 0, 7));
        } else {
            int mutableList = this.scaleFactor;
            ((ImagesCollection) stateList.get(mutableList)).generatedImagesList.add(0, new GeneratedImage(this.imageUri, this.imageUri, ((SharedUiState) stateFlow.getValue()).seed, null, null, 0.0f, 4063183));
            // Setting a copy back at the same index lets observers of images see a set there after
            // the in-place add.
            stateList.set(mutableList, ImagesCollection.copy$default((ImagesCollection) stateList.get(mutableList), 0, 16777215));
            sharedViewModel.selectImage(new ItemPosition(mutableList, 0, 0, 4));
        }
        return Unit.INSTANCE;
    }
}
