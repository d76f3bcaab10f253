package app.render;

import android.content.Context;

import u0.b_2;

import render.GlRenderOperationInteractor;

import zm.s_2;

public final class RenderView extends f0.a_2 {
    public b_2 renderEngine;
    public s_2 renderTarget;
    public r0.b_2 renderScheduler;

    /**
     * context and renderOpListener must be non-null. The check runs only after the superclass
     * constructor has already received them.
     */
    public RenderView(Context context, int i, GlRenderOperationInteractor renderOpListener) {
        super(context, i, renderOpListener);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderOpListener, "renderOpListener");
    }
}
