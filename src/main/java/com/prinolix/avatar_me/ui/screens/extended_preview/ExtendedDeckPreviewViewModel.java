/*
 * ViewModel holding a repository, preferences and a state flow that starts at
 * ExtendedPreviewState.Initial. Nothing in this class changes that state afterwards.
 */
package com.prinolix.avatar_me.ui.screens.extended_preview;

import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import extendedpreview.ExtendedPreviewState;

import preferences.Preferences;

import repository.Repository;
import repository.RepositoryImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExtendedDeckPreviewViewModel extends ViewModel {
    public final Repository repository;
    public final Preferences preferences;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public ExtendedDeckPreviewViewModel(RepositoryImpl repository, Preferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
        this.mutableState = StateFlowKt.MutableStateFlow(ExtendedPreviewState.Initial.INSTANCE);
        // state aliases mutableState rather than wrapping it, so both names see every value that
        // is set.
        this.state = this.mutableState;
    }
}
