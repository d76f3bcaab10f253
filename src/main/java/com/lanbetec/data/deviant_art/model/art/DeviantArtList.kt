package com.lanbetec.data.deviant_art.model.art

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A page of DeviantArt's tag browse: whether more follow, the next offset and the deviations. */
@Keep
data class DeviantArtList(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("next_offset")
    val nextOffset: Int? = null,
    @SerializedName("results")
    var data: List<Art> = listOf(),
)

/** One deviation: its id, title, preview and thumbnails. */
@Keep
data class Art(
    @SerializedName("deviationid")
    val id: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("preview")
    val preview: ArtThumb? = null,
    @SerializedName("thumbs")
    val thumbs: List<ArtThumb> = listOf(),
)

/** A picture of a deviation at one size. */
@Keep
data class ArtThumb(
    @SerializedName("src")
    val src: String? = null,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
)
