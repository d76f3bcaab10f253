/*
 * Builds one composable lambda around LoadingIndicatorContent.instance when the class loads, with
 * a fixed key and tracking turned off.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(956573991, false, app.ui.dialogs.LoadingIndicatorContent.instance);
}
