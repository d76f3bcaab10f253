/*
 * Holds eight Compose lambda instances, built once in the static initializer. Each one wraps a
 * singleton lambda object under a fixed key, so every read of a field returns the same instance.
 * Five of them have static getters that return the stored field.
 */
package app.home.prompt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.continuation.LambdaSingletons;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda397390467;
    public static final ComposableLambda lambda1698553222;
    public static final ComposableLambda lambda348417028;
    public static final ComposableLambda lambda408150543;
    public static final ComposableLambda lambda1996868370;
    public static final ComposableLambda lambda2139291464;
    public static final ComposableLambda lambda2086661567;
    public static final ComposableLambda lambda1915050050;
    public static ComposableLambda getLambda397390467() {
        return lambda397390467;
    }

    public static ComposableLambda getLambda1698553222() {
        return lambda1698553222;
    }

    public static ComposableLambda getLambda348417028() {
        return lambda348417028;
    }

    public static ComposableLambda getLambda408150543() {
        return lambda408150543;
    }

    public static ComposableLambda getLambda1996868370() {
        return lambda1996868370;
    }

    static {
        // composableLambdaInstance takes a group key, a tracked flag and the block. Each key is a
        // literal, so renaming a field leaves the key the Compose runtime sees unchanged, and
        // several keys are negative even though the field name carries the digits unsigned. false
        // marks the instance as not tracked.
        lambda397390467 = ComposableLambdaKt.composableLambdaInstance(397390467, false, RandomPromptIconLambda.INSTANCE);
        lambda1698553222 = ComposableLambdaKt.composableLambdaInstance(-1698553222, false, MicIconLambda.INSTANCE);
        lambda348417028 = ComposableLambdaKt.composableLambdaInstance(348417028, false, MoreOptionIconLambda.INSTANCE);
        lambda408150543 = ComposableLambdaKt.composableLambdaInstance(-408150543, false, TrailingMicIconLambda.INSTANCE);
        lambda1996868370 = ComposableLambdaKt.composableLambdaInstance(-1996868370, false, MicIconNoDescLambda.INSTANCE);
        lambda2139291464 = ComposableLambdaKt.composableLambdaInstance(2139291464, false, RandomPromptIconLambda2.INSTANCE);
        lambda2086661567 = ComposableLambdaKt.composableLambdaInstance(2086661567, false, MicrophoneIconLambda.INSTANCE);
        lambda1915050050 = ComposableLambdaKt.composableLambdaInstance(1915050050, false, LambdaSingletons.LambdaSingleton20);
    }
}
