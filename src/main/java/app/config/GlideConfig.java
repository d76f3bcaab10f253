/*
 * Sets a zero constant and, when the class loads, makes one static call with RefreshEvent.NONE and
 * a provider.
 */
package app.config;

import app.home.topbar.ProviderFactory;

import com.bumptech.glide.f_2;

import events.RefreshEvent;

public abstract class GlideConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        f_2.X(RefreshEvent.NONE, ProviderFactory.unitProvider12);
    }
}
