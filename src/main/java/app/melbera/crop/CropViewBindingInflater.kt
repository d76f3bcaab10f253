/*
 * Wraps the generated binding's static inflate in a function object, so it can be passed wherever
 * a (LayoutInflater, ViewGroup, Boolean) factory is expected.
 */
package app.melbera.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prinolix.melbera.databinding.MelbeRaCropViewBinding

object CropViewBindingInflater : (
    LayoutInflater,
    ViewGroup,
    Boolean,
) -> MelbeRaCropViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): MelbeRaCropViewBinding {
        return MelbeRaCropViewBinding.inflate(inflater, parent, attachToParent)
    }
}
