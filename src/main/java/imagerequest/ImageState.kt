package imagerequest

/** The state of an image request (com.bumptech.glide.d_2.b shows one per model). */
interface ImageState

/** No result yet. */
object ImageStateInitial : ImageState
