package download.state

/** What a photo download of the gallery ends in: idle, failed, saved to a file or picked. */
abstract class DownloadResult
