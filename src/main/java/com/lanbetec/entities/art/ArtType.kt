/*
 * Holds two string constants naming art types, Personal and Literature, for shared use.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object ArtType {
    const val TYPE_PERSONAL = "Personal"
    const val TYPE_LITERATURE = "Literature"
}
