/*
 * Holds two composable lambdas, both assigned in the static block at class load: toolbarLambda
 * wraps LambdaSingletons.LambdaSingleton5 and dialogLambda wraps ButtonTextContent.instance, each
 * with its own key and tracking off.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.continuation.LambdaSingletons;

public abstract class ToolbarLambdas {
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda dialogLambda;

    static {
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1719292867, false, LambdaSingletons.LambdaSingleton5);
        dialogLambda =
                ComposableLambdaKt.composableLambdaInstance(1116813589, false, ButtonTextContent.instance);
    }
}
