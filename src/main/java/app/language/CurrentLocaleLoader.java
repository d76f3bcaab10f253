/*
 * Coroutine body that reads the app's first configured locale and passes its first two characters
 * to the language settings view model as the selected language. invoke builds a fresh copy through
 * create and runs invokeSuspend at once. The body never suspends, so the work finishes within that
 * call.
 */
package app.language;

import androidx.appcompat.app.AppCompatDelegate;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Locale;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class CurrentLocaleLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageSettingsViewModel viewModel;

    public CurrentLocaleLoader(LanguageSettingsViewModel languageSettingsViewModel, Continuation eVar) {
        super(2, eVar);
        this.viewModel = languageSettingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CurrentLocaleLoader(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CurrentLocaleLoader currentLocaleLoader = (CurrentLocaleLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        currentLocaleLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure passed in by the resuming continuation before doing any work.
        ResultKt.throwOnFailure(obj);
        LanguageSettingsViewModel viewModel = this.viewModel;
        // get(0) yields null when no application locales are set, and the "en-US" fallback below
        // covers that case.
        Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
        String string;
        if (locale != null) {
            string = locale.toLanguageTag();
        } else {
            string = null;
        }
        // Only the language part of the tag is passed on
        viewModel.selectLanguage(StringsKt.substring(string == null ? "en-US" : string, LanguageConstants.DEFAULT_RANGE));
        return Unit.INSTANCE;
    }
}
