/*
 * Provides two preset idle results, Initial and Cancelled, each created once in the static block;
 * the class holds no other state.
 */
package download.state;

public final class IdleDownloadState extends DownloadResult {
    public static final IdleDownloadState Cancelled;
    public static final IdleDownloadState Initial;

    static {
        Initial = new IdleDownloadState();
        Cancelled = new IdleDownloadState();
    }
}
