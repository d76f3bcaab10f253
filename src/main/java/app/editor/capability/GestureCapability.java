/*
 * Hands the render view's gesture listener to the GL view. apply does nothing when the render view
 * has no gesture listener. Otherwise it passes the view that listener for ordinal 0 or null for
 * ordinal 1, and throws NoWhenBranchMatchedException for any other ordinal. It then turns on
 * surface gestures when gestureType is 1. The constructor always sets gestureType to 1, so the
 * surface-gesture step runs on every apply that gets past the first check.
 */
package app.editor.capability;

import ai.prinolix.photoeditor.dravevel.view.GLView;

import capability.EditorCapability;

import gesture.GestureListener;

import enums.EnumOrdinalsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.render.RenderView;

/**
 * A capability to configure the view with the gesture listener.
 */
public final class GestureCapability extends EditorCapability {

    public final RenderView capability;
    public final GLView view;
    public final int gestureType;

    public GestureCapability(RenderView capability, GLView view) {
        super(capability);
        this.capability = capability;
        this.view = view;
        gestureType = 1;
    }

    @Override
    public final Object apply(Continuation $completion) {
        if (capability.gestureListener == null) return Unit.INSTANCE;

        GestureListener gl = null;
        switch (EnumOrdinalsKt.ordinalOf(gestureType)) {
            case 0:
                gl = capability.gestureListener;
                break;
            case 1:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        view.setGestureListener(gl);
        if (gestureType == 1) {
            view.setSurfaceGesture(true);
        }

        return Unit.INSTANCE;
    }
}
