/*
 * Coroutine body that turns the file paths carried by an editor action into absolute paths and
 * decoded bitmaps, then writes them into the view model's selected-image state. create and invoke
 * follow the suspend-lambda pattern: a fresh instance bound to the new continuation runs
 * invokeSuspend at once with Unit. File decoding happens on whichever dispatcher launched the
 * coroutine, with no suspension.
 */
package app.result.screen;

import android.graphics.BitmapFactory;

import androidx.compose.runtime.MutableState;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import java.io.File;

import app.editor.state.EditBottomSheetState;
import app.editor.state.EditorAction;
import app.editor.state.UpdateEditSheetFenbeTixImages;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Decodes the in-painting remix and mask images named by an UpdateEditSheetFenbeTixImages action
 * into the selected-image state.
 */
public final class LoadImagePaths extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed as the general EditorAction but cast in invokeSuspend, so passing any other action
     * type throws ClassCastException.
     */
    public final EditorAction paths;
    public final ResultViewModel viewModel;

    public LoadImagePaths(EditorAction editorAction, ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.paths = editorAction;
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImagePaths(this.paths, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadImagePaths) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        UpdateEditSheetFenbeTixImages updateEditSheetFenbeTixImages = (UpdateEditSheetFenbeTixImages) this.paths;
        String absolutePath = new File(updateEditSheetFenbeTixImages.remixImageUri).getAbsolutePath();
        String absolutePath2 = new File(updateEditSheetFenbeTixImages.baseRemixImageUri).getAbsolutePath();
        // An empty mask URI leaves maskPath null, so no mask file path is built. A non-empty one
        // is made absolute like the other two paths.
        String maskPath = null;
        if (updateEditSheetFenbeTixImages.maskImageUri.length() > 0) {
            maskPath = new File(updateEditSheetFenbeTixImages.maskImageUri).getAbsolutePath();
        }
        ResultViewModel resultViewModel = this.viewModel;
        MutableState mutableState = resultViewModel.getSelectedImage();
        EditBottomSheetState editBottomSheetState = (EditBottomSheetState) mutableState.getValue();
        // A null current state stays null, and nothing is decoded for it. Otherwise copy receives
        // the decoded remix bitmap, both absolute paths, and the mask bitmap and mask path.
        mutableState.setValue(editBottomSheetState != null ? EditBottomSheetState.copy(editBottomSheetState, null, null, 0.0f, null, BitmapFactory.decodeFile(absolutePath), 0.0f, 0.0f, 0, 0, null, false, false, absolutePath, absolutePath2, null, null, BitmapFactory.decodeFile(maskPath), maskPath, null, null, 3358703) : null);
        return Unit.INSTANCE;
    }
}
