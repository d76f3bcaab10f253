/*
 * Routes one DownloadResult per run from a gallery screen. A local selection or a downloaded file
 * delivers its file, a failure shows its error text in a toast, and LOADING sets the loading flag.
 * Where a file goes depends on the source name and the screen. For the prompt generator gallery,
 * three screen names set it as the view model's file path, other screens pass it to
 * GlobalViewModel.updateState, and onComplete follows either way. For the photo lab gallery, its
 * absolute path goes to onAction inside an ImageSelectedEvent and onComplete is not called.
 */
package app.gallery;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.framework.GlobalViewModel;

import download.state.DownloadFailed;
import download.state.DownloadResult;
import download.DownloadState;
import download.state.FileDownloaded;
import download.state.LocalGallerySelection;

import galleryui.GallerySource;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.navigation.ImageSelectedEvent;

public final class GalleryEventsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the DownloadResult for this run; create sets it on each fresh copy, so one instance
     * handles one result.
     */
    public Object value;
    public final GallerySource source;
    public final String screen;
    public final GlobalViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onComplete;
    public final kotlin.jvm.functions.Function1 onAction;
    public final Context context;
    public final MutableState isLoading;

    public GalleryEventsCollector(GallerySource source, String screen, GlobalViewModel viewModel, kotlin.jvm.functions.Function0 onComplete, kotlin.jvm.functions.Function1 onAction, Context context, MutableState isLoading, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.screen = screen;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.onAction = onAction;
        this.context = context;
        this.isLoading = isLoading;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GalleryEventsCollector collector = new GalleryEventsCollector(source, this.screen, this.viewModel, this.onComplete, this.onAction, this.context, this.isLoading, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body has no suspension point, so invoke returns its Unit directly.
        return ((GalleryEventsCollector) create((DownloadResult) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadResult result = (DownloadResult) this.value;
        // Every result except a local selection is handled in this block and returns from it.
        if (!(result instanceof LocalGallerySelection)) {
            if (result instanceof DownloadFailed) {
                // The flag is cleared on failure as on a downloaded file, so loading ends either
                // way.
                this.isLoading.setValue(Boolean.valueOf(false));
                String message = ((DownloadFailed) result).error;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, message, 0).show();
            } else if (result instanceof FileDownloaded) {
                this.isLoading.setValue(Boolean.valueOf(false));
                String name = this.source.getName();
                // With a source name other than the two matched here, only the flag is cleared.
                if (kotlin.jvm.internal.Intrinsics.areEqual(name, "prompt generator gallery")) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "TextToImage") || kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "Text_to_Image_Home") || kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "Results")) {
                        this.viewModel.setFilePath(((FileDownloaded) result).file);
                        this.onComplete.invoke();
                    } else {
                        GlobalViewModel.updateState(this.viewModel, ((FileDownloaded) result).file, null);
                        this.onComplete.invoke();
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(name, "photo lab gallery")) {
                    String absolutePath = ((FileDownloaded) result).file.getAbsolutePath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "events.file.absolutePath");
                    // The event's second argument is an empty string in this branch.
                    this.onAction.invoke(new ImageSelectedEvent(absolutePath, ""));
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(result, DownloadState.LOADING)) {
                this.isLoading.setValue(Boolean.valueOf(true));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(result, DownloadState.INITIAL)) {
            }
            return kotlin.Unit.INSTANCE;
        }
        // Unlike a downloaded file, a local selection leaves isLoading untouched; the routing is
        // otherwise the same.
        String name = this.source.getName();
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "prompt generator gallery")) {
            // These logging calls run before the screen check and cannot change the name or screen
            // that routing reads.
            app.logging.AppLogger.tag("alex");
            app.logging.AdDebug.log();
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "TextToImage") || kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "Text_to_Image_Home") || kotlin.jvm.internal.Intrinsics.areEqual(this.screen, "Results")) {
                app.logging.AppLogger.tag("alex");
                app.logging.AdDebug.log(Objects.toString(result));
                // The cast holds because only a LocalGallerySelection gets past the earlier block.
                this.viewModel.setFilePath(((LocalGallerySelection) result).file);
                this.onComplete.invoke();
            } else {
                GlobalViewModel.updateState(this.viewModel, ((LocalGallerySelection) result).file, null);
                this.onComplete.invoke();
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(name, "photo lab gallery")) {
            String absolutePath = ((LocalGallerySelection) result).file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "events.file.absolutePath");
            this.onAction.invoke(new ImageSelectedEvent(absolutePath, ""));
        }
        return kotlin.Unit.INSTANCE;
    }
}
