package app.compose

import app.di2.AppComponent
import app.di2.FactoryProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The component's providers: each index's FactoryProvider, built once and then kept. */
object ComposeHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> providerFor(component: AppComponent, index: Int): Provider<T> =
        DoubleCheck.provider(FactoryProvider(component, index)) as Provider<T>
}
