package app.editor.capability;

import app.bottomsheet.PromptResultHandler;

import capability.EditorCapability;

import ads.geometry.Dimensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import layer.ImageLayer;
import layer.ImageLayerBase;

import app.render.RenderView;

import dravevel.util.SizesKt;

/**
 * A capability to obtain the layer info when current layer is set,
 * invoking a callback with the 'layer info'.
 */
public final class LayerInfoCallbackCapability extends EditorCapability {

    public final RenderView capability;
    public final Function2 callback;

    public LayerInfoCallbackCapability(RenderView capability, PromptResultHandler callback) {
        super(capability);
        this.capability = capability;
        this.callback = callback;
    }

    @Override
    public final Object apply(Continuation $completion) {
        ImageLayer currentLayer = null;
        if (capability.layers != null) {
            // renderScheduler is dereferenced with no null check.
            final zm.s_2 key = capability.renderScheduler;

            Object li = capability.layers.layersByKey.get(new zm.s_2(key.c));
            currentLayer = (ImageLayer) (li instanceof ImageLayerBase ? (ImageLayerBase) li : null);
        }

        // A missing layer map or a non-image entry skips the callback.
        if (currentLayer == null) {
            return Unit.INSTANCE;
        }
        Integer id = Integer.valueOf(currentLayer.layerId);
        Dimensions s = SizesKt.toSize(currentLayer.resource);
        // The callback receives the boxed layer id and the resource size.
        callback.invoke(id, s);

        return Unit.INSTANCE;
    }
}
