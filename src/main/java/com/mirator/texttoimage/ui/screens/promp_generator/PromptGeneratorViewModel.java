package com.mirator.texttoimage.ui.screens.promp_generator;

import a4.j_2;

import aj.f_2;

import androidx.compose.ui.platform.a2_2;
import androidx.lifecycle.ViewModel;

import b3.y0_2;

import do_.b0_2;
import do_.k_2;

import java.util.Collections;
import java.util.List;

import json.JsonProvider;

import ko.p_2;

import model.DemoImage;

import prefs.AppPrefs;

import state.PromptGeneratorState;

import subscription.SubscriptionListener;

import x1.t1_2;

public final class PromptGeneratorViewModel extends ViewModel {
    public final t1_2 state = j_2.O(new PromptGeneratorState(0));

    public PromptGeneratorViewModel(JsonProvider repository, AppPrefs prefs, SubscriptionListener subscriptionListener) {
        k_2.f(prefs, "prefs");
        k_2.f(subscriptionListener, "subscriptionListener");
        // If usedTries is greater than freeTries, the remaining-tries field keeps its initial
        // value instead of going negative.
        long freeTries = a2_2.E().c("Prompt_Generator_Free_Tries");
        long usedTries = prefs.getUsedTries();
        // Only publish the remaining tries while some are left.
        if (freeTries >= usedTries) {
            t1_2 currentState = this.state;
            // Equal counts publish 0 remaining; for example, 5 free and 3 used publishes 2.
            currentState.setValue(PromptGeneratorState.copy((PromptGeneratorState) currentState.getValue(), null, freeTries - usedTries, false, 5));
        }
        // Each update copies from the latest state, so fields set by the earlier copy remain
        // unless this copy replaces them.
        this.state.setValue(PromptGeneratorState.copy((PromptGeneratorState) this.state.getValue(), null, 0L, subscriptionListener.getStatus(), 3));
        String demoImagesJson = a2_2.E().d("Prompt_Generator_Demo_images");
        hr.a_2 jsonFormat = repository.json;
        f_2 serializersModule = jsonFormat.b;
        p_2 elementType = p_2.a_2.a(b0_2.d(DemoImage.class));
        // The remote JSON is parsed as a list of DemoImage with no guard here, so a parse failure
        // on empty or malformed text propagates out of the constructor.
        List list = (List) jsonFormat.a(y0_2.S(serializersModule, b0_2.a.i(b0_2.a(List.class), Collections.singletonList(elementType))), demoImagesJson);
        StringBuilder sb = new StringBuilder("List Size: ");
        sb.append(list.size());
        ls.a_2.a.d("PGVM");
        ls.a_2.a.a(sb.toString(), new Object[0]);
        this.state.setValue(PromptGeneratorState.copy((PromptGeneratorState) this.state.getValue(), list, 0L, false, 6));
    }
}
