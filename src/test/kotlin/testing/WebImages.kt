package testing

import standin.imagesearch.ImageSearchServer

/**
 * The stand-in web image services, one server per class loader (the app reads its base URL
 * settings once per class loader); the settings point the app's Unsplash and Google services at it.
 */
object WebImages {
    val server = ImageSearchServer()

    init {
        val base = "http://127.0.0.1:" + server.start() + "/"
        System.setProperty("imagine.unsplashBaseUrl", base)
        System.setProperty("imagine.googleBaseUrl", base)
    }
}
