package download.state;

/**
 * What a gallery pick or a web picture's download comes to: a local pick, a saved file, a failure,
 * or one of the idle and loading states.
 */
public abstract class DownloadResult {
}
