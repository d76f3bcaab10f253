package com.google.common.collect;

import android.content.Context;

import app.di2.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import images.ImageSaver;

/**
 * One object serves several callbacks; the kind picks the body. Kind 9 supplies the app
 * component of the application it holds.
 */
public final class y1_2 implements ComponentSupplier {
    public final Object target;
    public final int kind;

    public y1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 9:
                return new AppComponent(new ImageSaver((Context) target));
            default:
                throw new AssertionError(kind);
        }
    }
}
