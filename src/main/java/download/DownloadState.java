package download;

import download.state.DownloadResult;
import download.state.IdleDownloadState;

/** The states of a web picture's download that carry no data: loading, and the initial one. */
public final class DownloadState extends DownloadResult {
    public static final DownloadState LOADING = new DownloadState();
    public static final IdleDownloadState INITIAL = IdleDownloadState.Initial;

    private DownloadState() {
    }
}
