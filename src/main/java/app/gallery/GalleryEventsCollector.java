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

import j$.util.Objects;

import ln.Function2;

import melbera.PhotoSelection;

/**
 * Reacts to each DownloadResult by setting the loading flag, showing a toast, or handing the
 * chosen file on. A fresh instance is made per event through create, so value holds only that
 * event.
 */
public final class GalleryEventsCollector extends fn.l_2 implements Function2 {
    public Object value;
    public final GallerySource source;
    public final String screen;
    public final GlobalViewModel viewModel;
    public final ln.a_2 onComplete;
    public final ln.k_2 onAction;
    public final Context context;
    public final MutableState isLoading;

    public GalleryEventsCollector(GallerySource source, String screen, GlobalViewModel viewModel, ln.a_2 onComplete, ln.k_2 onAction, Context context, MutableState isLoading, dn.d_2 continuation) {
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
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        GalleryEventsCollector collector = new GalleryEventsCollector(source, this.screen, this.viewModel, this.onComplete, this.onAction, this.context, this.isLoading, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GalleryEventsCollector) create((DownloadResult) obj, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        DownloadResult result = (DownloadResult) this.value;
        // Local picks never touch the loading flag; only download results change it.
        if (!(result instanceof LocalGallerySelection)) {
            if (result instanceof DownloadFailed) {
                // Cleared before the toast so the loading state does not stay up after a failed
                // download.
                this.isLoading.setValue(Boolean.valueOf(false));
                String message = ((DownloadFailed) result).error;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, message, 0).show();
            } else if (result instanceof FileDownloaded) {
                this.isLoading.setValue(Boolean.valueOf(false));
                String name = this.source.getName();
                // Where the file goes depends on the source name and, for the prompt generator, on
                // the calling screen. A source with any other name is ignored.
                if (bd.b_2.i(name, "prompt generator gallery")) {
                    if (bd.b_2.i(this.screen, "TextToImage") || bd.b_2.i(this.screen, "Results")) {
                        this.viewModel.setFilePath(((FileDownloaded) result).file);
                        this.onComplete.invoke();
                    } else {
                        GlobalViewModel.updateState$default(this.viewModel, ((FileDownloaded) result).file, null, 2);
                        this.onComplete.invoke();
                    }
                } else if (bd.b_2.i(name, "photo lab gallery")) {
                    String absolutePath = ((FileDownloaded) result).file.getAbsolutePath();
                    bd.b_2.z(absolutePath, "events.file.absolutePath");
                    this.onAction.invoke(new PhotoSelection(absolutePath, ""));
                }
            } else if (bd.b_2.i(result, DownloadState.LOADING)) {
                this.isLoading.setValue(Boolean.valueOf(true));
            } else if (bd.b_2.i(result, DownloadState.INITIAL)) {
            }
            return zm.z_2.a;
        }
        String name = this.source.getName();
        if (bd.b_2.i(name, "prompt generator gallery")) {
            yr.a_2 logger = yr.b_2.a;
            logger.e("alex");
            yr.a_2.a();
            if (bd.b_2.i(this.screen, "Text_to_Image_Home") || bd.b_2.i(this.screen, "Results")) {
                logger.e("alex");
                Objects.toString(result);
                yr.a_2.a();
                this.viewModel.setFilePath(((LocalGallerySelection) result).file);
                this.onComplete.invoke();
            } else {
                GlobalViewModel.updateState$default(this.viewModel, ((LocalGallerySelection) result).file, null, 2);
                this.onComplete.invoke();
            }
        } else if (bd.b_2.i(name, "photo lab gallery")) {
            String absolutePath = ((LocalGallerySelection) result).file.getAbsolutePath();
            bd.b_2.z(absolutePath, "events.file.absolutePath");
            this.onAction.invoke(new PhotoSelection(absolutePath, ""));
        }
        return zm.z_2.a;
    }
}
