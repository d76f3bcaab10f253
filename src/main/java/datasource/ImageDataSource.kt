package datasource

/** Where the gallery's web pictures come from (gallery.repository.ImageRepository). */
interface ImageDataSource
