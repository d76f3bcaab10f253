/*
 * View binding holding a frame layout root, a second frame layout and a crop view, all fixed at
 * construction. getRoot returns the root frame.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.yalantis.ucrop.view.UCropView;

public final class UCropViewBinding implements ViewBinding {
    public final UCropView cropView;
    public final FrameLayout rootView;

    public final FrameLayout secondaryFrame;

    public UCropViewBinding(FrameLayout rootView, FrameLayout secondaryFrame, UCropView cropView) {
        this.rootView = rootView;
        this.secondaryFrame = secondaryFrame;
        this.cropView = cropView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
