/*
 * A view subclass whose constructor passes the context, an int and a render-operation listener to
 * its base class. The engine, target and scheduler fields are public and are never assigned in
 * this class.
 */
package app.render;

import android.content.Context;

import resource.ResourceBrush;

import render.GlRenderOperationInteractor;

import mask.MaskEraseListener;

public final class RenderView extends f0.a_2 {
    public ResourceBrush renderEngine;
    public MaskEraseListener renderTarget;
    public zm.s_2 renderScheduler;

    public RenderView(Context context, int i, GlRenderOperationInteractor renderOpListener) {
        super(context, i, renderOpListener);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderOpListener, "renderOpListener");
    }
}
