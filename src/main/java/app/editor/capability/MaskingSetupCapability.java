package app.editor.capability;

import capability.EditorCapability;

import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mask.MaskEraseListener;

import app.render.RenderView;

import resource.ImageResource;
import resource.ResourceBrush;

/**
 * A capability to set the 'render engine' config as masking resource,
 * and the 'render target' listener to the [_drawEraseListener] as the draw/erase listener.
 */
public final class MaskingSetupCapability extends EditorCapability {

    public final RenderView capability;
    public final ResourceBrush maskResource;
    public final MaskEraseListener drawEraseListener;

    public MaskingSetupCapability(RenderView capability, ImageResource _maskResource, PLMaskingViewModel _drawEraseListener) {
        super(capability);
        this.capability = capability;
        maskResource = _maskResource;
        drawEraseListener = _drawEraseListener;
    }

    @Override
    public final Object apply(Continuation $completion) {
        // Both fields are overwritten on each call. BrushModeCapability reads renderTarget only
        // when it first builds its listener, so this must run before that.
        capability.renderEngine = maskResource;
        capability.renderTarget = drawEraseListener;
        return Unit.INSTANCE;
    }
}
