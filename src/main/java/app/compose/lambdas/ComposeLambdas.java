/*
 * Wraps two button-label lambdas as composable instances, each created once when the class loads.
 * Each integer is that instance's fixed key, and false marks it as untracked.
 */
package app.compose.lambdas;

import app.ui.actions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda firstComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1333098742, false, ComposableLambda2.customizeButtonLabelOne);
    public static final ComposableLambda secondComposableLambda = ComposableLambdaKt.composableLambdaInstance(-3960807, false, ComposableLambda2.customizeButtonLabelTwo);
}
