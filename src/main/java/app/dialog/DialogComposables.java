/*
 * Holds one shared Compose lambda, created once when the class loads, that wraps the block
 * ComposableLambda2.feedbackComponentLabel under a fixed key.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposableLambda2;

public abstract class DialogComposables {
  public static final ComposableLambda dialogContent =
      ComposableLambdaKt.composableLambdaInstance(
          -647176630,
          false,
          ComposableLambda2.feedbackComponentLabel);
}
