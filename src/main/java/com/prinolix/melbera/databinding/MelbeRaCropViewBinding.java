/*
 * Inflates or binds layout melbe_ra_crop_view and returns a holder of its root frame and its uCrop
 * view. inflate always ends in bind, so both paths check for the crop view the same way.
 */
package com.prinolix.melbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mirator.aiart.R;
import com.yalantis.ucrop.view.UCropView;

/** View binding of layout/melbe_ra_crop_view: the root frame and its uCrop view. */
public final class MelbeRaCropViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final UCropView ucropView;

    private MelbeRaCropViewBinding(FrameLayout rootView, UCropView ucropView) {
        this.rootView = rootView;
        this.ucropView = ucropView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MelbeRaCropViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding the root by hand means bind receives
        // the layout's own root. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.melbe_ra_crop_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MelbeRaCropViewBinding bind(View rootView) {
        UCropView ucropView = rootView.findViewById(R.id.ucropView);
        if (ucropView == null) {
            // A layout without R.id.ucropView fails at once, and the message names the missing
            // view's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ucropView)));
        }
        // The cast expects a FrameLayout root; any other root type throws ClassCastException.
        return new MelbeRaCropViewBinding((FrameLayout) rootView, ucropView);
    }
}
