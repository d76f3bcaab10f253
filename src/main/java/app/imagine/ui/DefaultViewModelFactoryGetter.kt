/*
 * Returns a lambda that reads the activity's default ViewModel factory when called.
 */
package app.imagine.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.defaultViewModelFactoryProducer(): () -> ViewModelProvider.Factory =
    { defaultViewModelProviderFactory }
