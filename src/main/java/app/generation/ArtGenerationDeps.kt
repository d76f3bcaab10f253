package app.generation

import android.content.Context
import app.edit.api.ApiSession
import app.settings.AppPreferences
import repository.ArtCountUpdater
import repository.PromptTranslator
import subscription.SubscriptionState

/**
 * What the art generators (app/fenvalio) work with, as AppComponent.provideImageService builds it:
 * the API session, the subscription, the prompt translator, the context, the preferences and the
 * daily-limit counter.
 */
class ArtGenerationDeps(
    val apiSession: ApiSession,
    val subscription: SubscriptionState,
    val promptTranslator: PromptTranslator,
    val context: Context,
    val preferences: AppPreferences,
    val countUpdater: ArtCountUpdater
)
