package com.prinolix.avatar_me.ui.screens.preview;

import a4.b_2;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import b3.y0_2;

import flow.PreviewStateFlow;

import preferences.Preferences;

import preview.PreviewSettings;
import preview.PreviewState;

import repository.Repository;
import repository.RepositoryImpl;

import uq.d0_2;

import xq.h0_2;
import xq.o0_2;
import xq.p0_2;
import xq.t0_2;

import zi.x_2;

public final class DeckPreviewViewModel extends ViewModel {
    public final Repository repository;
    public final Preferences preferences;
    public final Application application;
    public final t0_2 settingsState;
    public final h0_2 combinedState;

    public DeckPreviewViewModel(RepositoryImpl repository, Preferences preferences, Application application) {
        this.repository = repository;
        this.preferences = preferences;
        this.application = application;
        this.settingsState = b_2.p(new PreviewSettings(0));
        // The preview flow is built from settingsState, so changes to the settings drive what
        // combinedState emits.
        PreviewStateFlow stateFlow = new PreviewStateFlow(this.settingsState);
        d0_2 scope = x_2.I0(this);
        p0_2 started = o0_2.a_2.a;
        // The combined state starts out from the current settings.
        PreviewSettings settings = (PreviewSettings) this.settingsState.getValue();
        // The Ready value copies content, selection, options and status from those settings, so
        // readers see matching data before the flow emits anything.
        this.combinedState = y0_2.V(stateFlow, scope, started, new PreviewState.Ready(settings.content, settings.selection, settings.options, settings.status));
    }
}
