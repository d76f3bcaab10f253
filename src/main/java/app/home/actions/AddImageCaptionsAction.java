/*
 * Coroutine body that adds a newly received image to the view model's image collections and then
 * selects it. When isGenerate is true, it builds a whole new collection from the current UI state
 * and puts it first in images. Otherwise it inserts the image at the front of the existing
 * collection at position. invoke makes a fresh instance with create and runs invokeSuspend to the
 * end straight away, since nothing in the body suspends.
 */
package app.home.actions;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.home.components.ItemPosition;
import app.model.GeneratedImage;
import app.model.ImagesCollection;
import app.model.Style;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

public final class AddImageCaptionsAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedViewModel viewModel;
    /**
     * Picks the branch in invokeSuspend: true builds a new collection, while false adds to the
     * collection at position.
     */
    public final boolean isGenerate;
    public final Uri imageUri;
    /**
     * Index into viewModel.images, read only when isGenerate is false; it must be a valid index
     * there or get throws.
     */
    public final int position;

    public AddImageCaptionsAction(SharedViewModel sharedViewModel, boolean isGenerate, Uri uri, int position, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.isGenerate = isGenerate;
        this.imageUri = uri;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values into a new instance bound to the given continuation; the
        // obj argument is ignored.
        return new AddImageCaptionsAction(this.viewModel, this.isGenerate, this.imageUri, this.position, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddImageCaptionsAction captionsDataAction = (AddImageCaptionsAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit is returned. This works because the
        // body runs to completion without suspending.
        captionsDataAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a failed Result, so an exception passed in surfaces
        // before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Made first in both branches, with false and the tag CAPTIONS_GENERATING.
        h_2.setProgress(this.viewModel, new Pair(false, "CAPTIONS_GENERATING"));
        MutableStateFlow uiState;
        if (this.isGenerate) {
            uiState = this.viewModel.uiStateFlow;
            String prompt = ((SharedUiState) uiState.getValue()).prompt;
            String negativePrompt = ((SharedUiState) uiState.getValue()).negativePrompt;
            int aspectRatioIndex = ((SharedUiState) uiState.getValue()).selectedAspectRatioIndex;
            int styleId = ((SharedUiState) uiState.getValue()).selectedStyleId;
            Uri uri = this.imageUri;
            // The same uri fills both uri arguments and the seed comes from UI state; null, null
            // and 0.0f fill the next three arguments.
            GeneratedImage generatedImage = new GeneratedImage(uri, uri, ((SharedUiState) uiState.getValue()).seed, null, null, 0.0f, 4063183);
            // The new collection starts out holding only this one image.
            SnapshotStateList generatedImagesList = SnapshotStateKt.mutableStateListOf(new GeneratedImage[]{generatedImage});
            float steps = ((SharedUiState) uiState.getValue()).steps;
            Bitmap bitmap = ((SharedUiState) uiState.getValue()).unclipImageBitmap;
            String unclipImagePath = ((SharedUiState) uiState.getValue()).unclipImagePath;
            Long seed = ((SharedUiState) uiState.getValue()).seed;
            float cfgStrength = ((SharedUiState) uiState.getValue()).cfgStrength;
            // Collection name comes from the selected style, or "Collection" when none is selected
            String name;
            // A negative selectedStyleId means no style is chosen; zero and above must match a
            // style in stylesList.
            if (((SharedUiState) uiState.getValue()).selectedStyleId >= 0) {
                Iterator it = ((Iterable) ((SharedUiState) uiState.getValue()).stylesList).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Thrown when no style has an incrementalId equal to selectedStyleId, so
                        // the collection is never added. Example: selectedStyleId 3 with styles of
                        // ids 1 and 3 gives the second style's name, but with ids 1 and 2 it
                        // throws.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    } else {
                        Style next = (Style) it.next();
                        if (next.incrementalId == ((SharedUiState) uiState.getValue()).selectedStyleId) {
                            name = next.name;
                            break;
                        }
                    }
                }
            } else {
                name = "Collection";
            }
            // Inserting at index 0 shifts every existing collection up by one, so the new
            // collection is always first.
            this.viewModel.images.add(0, new ImagesCollection(generatedImagesList, prompt, ((SharedUiState) uiState.getValue()).tagsList, negativePrompt, styleId, ((SharedUiState) uiState.getValue()).selectedModel, 0, ((SharedUiState) uiState.getValue()).negativeTagsList, aspectRatioIndex, seed, 0.0f, cfgStrength, steps, null, null, null, null, bitmap, unclipImagePath, name, false, false, 13091904));
            // Selects index 0, which points at the new collection only because of the insert just
            // above.
            this.viewModel.selectImage(new ItemPosition(0, 0, 0, 7));
        } else {
            int index = this.position;
            SnapshotStateList imageCollections = this.viewModel.images;
            uiState = this.viewModel.uiStateFlow;
            Uri imageUri = this.imageUri;
            ((ImagesCollection) imageCollections.get(index)).generatedImagesList.add(0, new GeneratedImage(imageUri, imageUri, ((SharedUiState) uiState.getValue()).seed, null, null, 0.0f, 4063183));
            // Writes the changed collection back with set, so the images list records a change
            // itself and not only its inner image list.
            imageCollections.set(index, ImagesCollection.copy$default((ImagesCollection) imageCollections.get(index), 0, 16777215));
            // Selects the same collection index that just received the image.
            this.viewModel.selectImage(new ItemPosition(index, 0, 0, 4));
        }
        return Unit.INSTANCE;
    }
}
