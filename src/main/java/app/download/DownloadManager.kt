package app.download

/** The folder-save queue as the DI binds it (index 9); DownloadNotifier implements it. */
interface DownloadManager
