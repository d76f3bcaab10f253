/*
 * Supplies a constant list of thirteen language options, each pairing an English display name with
 * a LanguageCode, when invoked as a one-argument function whose argument is cast to a coroutine
 * Continuation.
 */
package app.language2;

import kotlin.coroutines.Continuation;

import languages.LanguageCode;
import languages.LanguageOption;

import kotlin.collections.CollectionsKt;

import locale.LocaleDataSource;

public final class LanguageListProvider implements LanguageListFunction {
    public final LocaleDataSource localizer;

    public LanguageListProvider(LocaleDataSource localizer) {
        this.localizer = localizer;
    }

    // Returns the fixed list of selectable languages with their display names.
    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a Continuation throws ClassCastException here; the
        // result never depends on it.
        Continuation continuation = (Continuation) obj;
        // Throws NullPointerException if the localizer is null; nothing else is read from it.
        this.localizer.getClass();
        // Names are literal English strings in a fixed order, with English first.
        return CollectionsKt.listOf(new LanguageOption[]{new LanguageOption("English", LanguageCode.EN), new LanguageOption("Arabic", LanguageCode.AR), new LanguageOption("German", LanguageCode.DE), new LanguageOption("Spanish", LanguageCode.ES), new LanguageOption("Persian", LanguageCode.FA), new LanguageOption("French", LanguageCode.FR), new LanguageOption("Indonesian", LanguageCode.ID), new LanguageOption("Italian", LanguageCode.IT), new LanguageOption("Portuguese", LanguageCode.PT), new LanguageOption("Russian", LanguageCode.RU), new LanguageOption("Chinese", LanguageCode.ZH), new LanguageOption("Japanese", LanguageCode.JA), new LanguageOption("Thai", LanguageCode.TH)});
    }
}
