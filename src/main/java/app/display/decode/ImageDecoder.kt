package app.display.decode

import com.microsoft.clarity.models.display.images.Image

/** Reads one image record of a recorded picture (com.bumptech.glide.c_2 is the base of such decoders). */
interface ImageDecoder {
    fun d(reader: PictureReader): Image
}

/** The stream a recorded picture is read from (DisplayDecoder's readers take it). */
interface PictureReader
