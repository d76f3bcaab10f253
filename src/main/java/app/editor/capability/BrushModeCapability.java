/*
 * Attaches a brush listener to the GL view and switches it between drawing and panning. On the
 * first apply, when the render view has no brush listener, it looks up the current image layer. It
 * then builds a BrushListener from that layer's bitmap, the view's size, the gesture listener and
 * the render target, and stores it on both the render view and the view. Every apply then reads
 * the view's listener back and sets brushMode, panMode and the gesture handler's brushEnabled flag
 * from mode.
 */
package app.editor.capability;

import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import brush.BrushConfig;
import brush.BrushListener;
import brush.BrushListenerBase;

import capability.EditorCapability;

import ads.geometry.Dimensions;

import gesture.GestureHandler;
import gesture.GestureListener;

import enums.EnumOrdinalsKt;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import layer.ImageLayer;
import layer.ImageLayerBase;

import mask.MaskEraseListener;

import app.render.RenderView;

import resource.ImageResource;
import resource.ResourceBrush;

/**
 * A capability to set the brush listener mode.
 */
public final class BrushModeCapability extends EditorCapability {

    public final RenderView capability;
    public final GLView view;
    public final int mode;

    public BrushModeCapability(RenderView capability, GLView view, int mode) {
        super(capability);
        this.capability = capability;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final Object apply(Continuation $completion) {
        // Setup runs only while the render view holds no brush listener; a missing renderScheduler
        // or gestureListener makes apply return at once, and a failed layer lookup stores null, so
        // the next apply tries again.
        if (capability.brushListener == null) {
            final zm.s_2 renderScheduler = capability.renderScheduler;
            if (renderScheduler == null) return Unit.INSTANCE;
            if (capability.gestureListener == null) return Unit.INSTANCE;

            BrushListener b = null;

            if (capability.layers != null) {
                // The current layer is the map entry under a key rebuilt from renderScheduler.c;
                // an entry that is not an ImageLayerBase counts as no layer and leaves b null.
                Object holder = capability.layers.layersByKey.get(new zm.s_2(renderScheduler.c));
                final ImageLayer layer = (ImageLayer) (holder instanceof ImageLayerBase
                        ? (ImageLayerBase) holder
                        : null);

                if (layer != null) {
                    GestureListener gl = capability.gestureListener;

                    // The size is the view's measured width and height at the moment apply runs.
                    Dimensions d = new Dimensions(view.getMeasuredWidth(), view.getMeasuredHeight());
                    MaskEraseListener mc = capability.renderTarget;
                    ResourceBrush resource = layer.resource;
                    // Only image resources are accepted for the bitmap the brush is built on; any
                    // other type throws, and nothing is stored on the render view or the view.
                    if (!(resource instanceof ImageResource)) {
                        throw new IllegalStateException("Brush can only be attached to Image Resource");
                    }
                    Bitmap bitmap = ResourceBrush.toBitmap(resource);
                    // The last argument receives updated resources from the brush and writes them
                    // back into this same layer object, so later reads of layer.resource see the
                    // brush's output.
                    b = new BrushListener(
                            bitmap,
                            d,
                            gl,
                            mc,
                            new BrushConfig(0xFFFFFFFF, PorterDuff.Mode.ADD),
                            new BrushConfig(Color.parseColor("#00000000"), PorterDuff.Mode.SRC),
                            layerUpdate -> {
                                layer.resource = layerUpdate;
                            }
                    );
                }
            }

            capability.brushListener = b;

            if (b != null)
                b.opacity = 0.0f;

            view.setBrushListener(b);
        }

        final BrushListenerBase l = view.getBrushListener();
        if (l != null) {
            // Ordinals 0 and 1 select brush modes 1 and 2 with panning off and brushing enabled;
            // ordinal 2 selects brush mode 3 with panning on and brushing disabled; any other
            // ordinal leaves the listener as it is.
            switch (EnumOrdinalsKt.ordinalOf(mode)) {
                case 0: {
                    // The view's listener must be a BrushListener whose gesture listener is a
                    // GestureHandler, or these casts throw ClassCastException.
                    BrushListener brush = (BrushListener) l;
                    brush.brushMode = 1;
                    brush.panMode = false;
                    GestureHandler handler = (GestureHandler) brush.gestureListener;
                    handler.brushEnabled = true;
                    // Every registered listener must be non-null
                    for (Object listener : (ArrayList<?>) handler.listeners) {
                        Objects.requireNonNull(listener);
                    }
                    break;
                }
                case 1: {
                    BrushListener brush = (BrushListener) l;
                    brush.brushMode = 2;
                    brush.panMode = false;
                    GestureHandler handler = (GestureHandler) brush.gestureListener;
                    handler.brushEnabled = true;
                    for (Object listener : (ArrayList<?>) handler.listeners) {
                        Objects.requireNonNull(listener);
                    }
                    break;
                }
                case 2: {
                    BrushListener brush = (BrushListener) l;
                    brush.brushMode = 3;
                    brush.panMode = true;
                    GestureHandler handler = (GestureHandler) brush.gestureListener;
                    handler.brushEnabled = false;
                    for (Object listener : (ArrayList<?>) handler.listeners) {
                        Objects.requireNonNull(listener);
                    }
                    break;
                }
            }
        }

        return Unit.INSTANCE;
    }

}
