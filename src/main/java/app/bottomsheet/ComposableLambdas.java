/*
 * Creates three composable lambdas once, when the class loads, each wrapping a shared lambda body
 * under its own fixed integer key. The false flag passed to composableLambdaInstance creates every
 * wrapper as untracked.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.continuation.LambdaSingletons;
import app.ui.actions.ComposableLambda2;

public abstract class ComposableLambdas {
    public static final ComposableLambda sheetContentLambda = ComposableLambdaKt.composableLambdaInstance(700359801, false, ComposableLambda2.customBottomSheetLambda);
    public static final ComposableLambda sheetHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-106683234, false, LambdaSingletons.LambdaSingleton10);
    public static final ComposableLambda sheetFooterLambda = ComposableLambdaKt.composableLambdaInstance(-958910210, false, LambdaSingletons.LambdaSingleton11);
}
