package app.components

/**
 * Entry point through which HiltViewModelFactory reaches a view model component's providers.
 */
interface ViewModelComponentBuilder : dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
