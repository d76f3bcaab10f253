/*
 * Holds one static ComposableLambda, keyed 1291867561 with tracking off, that wraps
 * TitleItemComposable.lambda.
 */
package app.home.components2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenComposables {
    public static final ComposableLambda homeScreenLambda = ComposableLambdaKt.composableLambdaInstance(1291867561, false, TitleItemComposable.lambda);
}
