/*
 * Inflates the masking layout, binds its GL view, and attaches the root to the parent on request.
 */
package app.melbera.masking

import ai.prinolix.photoeditor.dravevel.view.GLView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mirator.aiart.R
import ui.binding.GLViewBinding

internal object MaskingLayoutInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> GLViewBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): GLViewBinding {
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching
        // happens below.
        val root =
            p1.inflate(R.layout.masking_layout, p2, false)
        // Attaching needs a parent: p3 true with a null p2 throws.
        if (p3) p2!!.addView(root)
        // If the layout lacks the glView id, this throws, with the resource name in the message.
        val glView =
            ViewBindings.findChildViewById<GLView>(root, R.id.glView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(R.id.glView)}"
                )

        return GLViewBinding(root as ConstraintLayout?, glView)
    }
}
