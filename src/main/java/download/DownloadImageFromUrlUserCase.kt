package download

import app.fenvalio.ImageDownloader2

/**
 * The use case the remix home's view model is built with (DI: the drasaRia use case, over the
 * downloader of images by URL); the view model calls no member of it.
 */
class DownloadImageFromUrlUserCase(val imageDownloader: ImageDownloader2)
