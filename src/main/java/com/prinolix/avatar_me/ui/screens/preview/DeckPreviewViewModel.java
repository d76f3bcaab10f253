/*
 * ViewModel that keeps preview settings in a MutableStateFlow and exposes a derived StateFlow.
 * PreviewStateFlow wraps the settings flow, and stateIn shares it in viewModelScope. Sharing
 * starts eagerly at construction and ends when that scope is cancelled as the ViewModel is
 * cleared. Until PreviewStateFlow first emits, readers get a Ready state built from the starting
 * settings.
 */
package com.prinolix.avatar_me.ui.screens.preview;

import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;

import flow.PreviewStateFlow;

import preferences.Preferences;

import preview.PreviewSettings;
import preview.PreviewState;

import repository.Repository;
import repository.RepositoryImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class DeckPreviewViewModel extends ViewModel {
    public final Repository repository;
    public final Preferences preferences;
    public final Application application;
    public final MutableStateFlow settingsState;
    public final StateFlow combinedState;

    public DeckPreviewViewModel(RepositoryImpl repository, Preferences preferences, Application application) {
        this.repository = repository;
        this.preferences = preferences;
        this.application = application;
        // Settings start from PreviewSettings(0), and the initial combined state below is read
        // from this same value.
        this.settingsState = StateFlowKt.MutableStateFlow(new PreviewSettings(0));
        PreviewStateFlow stateFlow = new PreviewStateFlow(this.settingsState);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Eagerly begins collecting at once, even with no subscribers, so combinedState's value
        // follows the upstream from the start.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // The combined state starts out from the current settings.
        PreviewSettings settings = (PreviewSettings) this.settingsState.getValue();
        // The Ready value copies content, selection, options and status from the settings read
        // just above.
        this.combinedState = FlowKt.stateIn(stateFlow, scope, started, new PreviewState.Ready(settings.content, settings.selection, settings.options, settings.status));
    }
}
