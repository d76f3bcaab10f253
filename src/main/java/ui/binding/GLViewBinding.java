/*
 * View binding that pairs a constraint layout root with a GL view. Both references are fixed at
 * construction, and getRoot returns the layout.
 */
package ui.binding;

import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GLViewBinding implements ViewBinding {
    public final GLView glView;
    public final ConstraintLayout rootView;

    public GLViewBinding(ConstraintLayout rootView, GLView glView) {
        this.rootView = rootView;
        this.glView = glView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
