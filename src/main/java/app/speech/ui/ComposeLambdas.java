/*
 * Keeps one shared composable lambda instance, wrapping LockIconCardContent.INSTANCE, in a static
 * field for reuse.
 */
package app.speech.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(671658183, false, LockIconCardContent.INSTANCE);
}
