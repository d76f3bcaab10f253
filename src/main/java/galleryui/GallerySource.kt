package galleryui

/** Which gallery is open: "prompt generator gallery" or "photo lab gallery" (the route's screen). */
class GallerySource(val name: String)
