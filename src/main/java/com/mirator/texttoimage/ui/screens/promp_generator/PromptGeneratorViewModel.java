/*
 * Builds the prompt generator's initial state entirely in the constructor and publishes it through
 * one MutableStateFlow. Three copies are applied in turn. The first sets the free tries left: a
 * count read by key through a2_2.E() minus the count stored in AppPrefs. The second sets the
 * subscription status from the listener, and the third sets a list of DemoImage decoded from a
 * JSON string read the same way. Each value is read once; nothing in this class reads them again.
 */
package com.mirator.texttoimage.ui.screens.promp_generator;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.serialization.modules.SerializersModule;

import androidx.compose.ui.platform.a2_2;
import androidx.lifecycle.ViewModel;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

import json.JsonProvider;

import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.json.Json;

import model.DemoImage;

import prefs.AppPrefs;

import state.PromptGeneratorState;

import subscription.SubscriptionListener;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PromptGeneratorViewModel extends ViewModel {
    /**
     * Public and mutable; it starts from PromptGeneratorState(0) before the constructor applies
     * its copies.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new PromptGeneratorState(0));

    public PromptGeneratorViewModel(JsonProvider repository, AppPrefs prefs, SubscriptionListener subscriptionListener) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(subscriptionListener, "subscriptionListener");
        long freeTries = a2_2.E().c("Prompt_Generator_Free_Tries");
        long usedTries = prefs.getUsedTries();
        // Only publish the remaining tries while some are left.
        if (freeTries >= usedTries) {
            // For example, 5 free and 2 used stores 3, and equal counts store 0. 2 free with 5
            // used skips this copy, so no negative count is stored.
            MutableStateFlow currentState = this.state;
            currentState.setValue(PromptGeneratorState.copy((PromptGeneratorState) currentState.getValue(), null, freeTries - usedTries, false, 5));
        }
        this.state.setValue(PromptGeneratorState.copy((PromptGeneratorState) this.state.getValue(), null, 0L, subscriptionListener.getStatus(), 3));
        String demoImagesJson = a2_2.E().d("Prompt_Generator_Demo_images");
        Json jsonFormat = repository.json;
        SerializersModule serializersModule = jsonFormat.getSerializersModule();
        // Together with typeOf(List.class, ...), this asks the serializer for List<DemoImage>, so
        // each array element must decode as a DemoImage.
        KTypeProjection elementType = KTypeProjection.Companion.invariant(Reflection.typeOf(DemoImage.class));
        // An empty value (unset or not yet fetched) gives an empty list; malformed text still
        // throws out of the constructor.
        List list = demoImagesJson.isEmpty() ? new java.util.ArrayList() : (List) jsonFormat.decodeFromString(SerializersKt.serializer(serializersModule, Reflection.typeOf(List.class, elementType)), demoImagesJson);
        StringBuilder sb = new StringBuilder("List Size: ");
        sb.append(list.size());
        ls.a_2.a.d("PGVM");
        ls.a_2.a.a(sb.toString(), new Object[0]);
        // The list is stored last, after the tries and subscription copies.
        this.state.setValue(PromptGeneratorState.copy((PromptGeneratorState) this.state.getValue(), list, 0L, false, 6));
    }
}
