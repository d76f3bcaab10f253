package com.prinolix.avatar_me.ui.screens.extended_preview;

import a4.b_2;

import androidx.lifecycle.ViewModel;

import extendedpreview.ExtendedPreviewState;

import preferences.Preferences;

import repository.Repository;
import repository.RepositoryImpl;

import xq.t0_2;

public final class ExtendedDeckPreviewViewModel extends ViewModel {
    public final Repository repository;
    public final Preferences preferences;
    public final t0_2 mutableState;
    public final t0_2 state;

    public ExtendedDeckPreviewViewModel(RepositoryImpl repository, Preferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
        this.mutableState = b_2.p(ExtendedPreviewState.Initial.INSTANCE);
        // Both fields refer to the same flow object, which starts at ExtendedPreviewState.Initial.
        this.state = this.mutableState;
    }
}
