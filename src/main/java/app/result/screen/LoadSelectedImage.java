/*
 * Coroutine body that loads the image at a given path into the view model's selected-image state.
 * When the path is null or empty it hands copy a null bitmap and path instead. It uses the same
 * create/invoke pattern as the other suspend lambdas here and decodes the file without suspending.
 */
package app.result.screen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.MutableState;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import java.io.File;

import app.editor.state.EditBottomSheetState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadSelectedImage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null or empty; both cases are treated as no image.
     */
    public final String imagePath;
    public final ResultViewModel viewModel;

    public LoadSelectedImage(String str, ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.imagePath = str;
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSelectedImage(this.imagePath, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSelectedImage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = this.imagePath;
        boolean z = true;
        // z stays true for null or "" and turns false only for a non-empty path. For example, ""
        // takes the first branch while "a.png" takes the second.
        if (str != null && str.length() != 0) {
            z = false;
        }
        Unit unit = Unit.INSTANCE;
        ResultViewModel resultViewModel = this.viewModel;
        if (z) {
            MutableState mutableState = resultViewModel.getSelectedImage();
            EditBottomSheetState editBottomSheetState = (EditBottomSheetState) mutableState.getValue();
            // Both branches pass the same flag word 3997695 and differ only in the bitmap and path
            // arguments, which here are null and null.
            mutableState.setValue(editBottomSheetState != null ? EditBottomSheetState.copy(editBottomSheetState, null, null, 0.0f, null, null, 0.0f, 0.0f, 0, 0, null, false, false, null, null, null, null, null, null, null, null, 3997695) : null);
        } else {
            // decodeFile returns null when the file cannot be decoded, so the stored bitmap may be
            // null even for a non-empty path.
            Bitmap decodeFile = BitmapFactory.decodeFile(new File(str).getAbsolutePath());
            MutableState mutableState2 = resultViewModel.getSelectedImage();
            EditBottomSheetState editBottomSheetState2 = (EditBottomSheetState) mutableState2.getValue();
            // The original imagePath string, not the absolute form used for decoding, is stored
            // with the bitmap. A null current state is left null.
            mutableState2.setValue(editBottomSheetState2 != null ? EditBottomSheetState.copy(editBottomSheetState2, null, null, 0.0f, null, null, 0.0f, 0.0f, 0, 0, null, false, false, null, null, decodeFile, this.imagePath, null, null, null, null, 3997695) : null);
        }
        return unit;
    }
}
