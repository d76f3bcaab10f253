package download

/**
 * The use case the remix home's view model is built with (DI: the drasaRia use case); the view
 * model calls no member of it.
 */
class DownloadImageFromUrlUserCase
