package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeedbackComposables {
  /**
   * Single shared instance with a fixed key, untracked, wrapping CrossIconLambda.instance.
   */
  public static final ComposableLambda feedbackContent =
      ComposableLambdaKt.composableLambdaInstance(
          1280472508, false, CrossIconLambda.instance);
}
