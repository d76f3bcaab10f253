/*
 * Supplies one of four executor kinds, each wrapped in an ExecutorRef. Each of the four shared
 * constants fixes a kind code from 0 to 3. create() passes the resolver on to createExecutor,
 * which looks up the Executor registered under the matching qualifier annotation and wraps it. The
 * resolver must already hold an Executor under the qualifier the kind selects.
 */
package app.executors;

import intrinsics.Intrinsics;

import dispatchers.ExecutorRef;

import java.util.concurrent.Executor;

import qualifiers.BackgroundExecutor;
import qualifiers.BlockingExecutor;
import qualifiers.LiteExecutor;
import qualifiers.UiExecutor;

import components.Component;
import components.Qualified;

import resolver.ComponentResolver;

public final class ExecutorComponentFactory implements Component {
  public static final ExecutorComponentFactory BLOCKING_EXECUTOR =
      new ExecutorComponentFactory(0);
  public static final ExecutorComponentFactory LITE_EXECUTOR =
      new ExecutorComponentFactory(1);
  public static final ExecutorComponentFactory UI_EXECUTOR =
      new ExecutorComponentFactory(2);
  public static final ExecutorComponentFactory BACKGROUND_EXECUTOR =
      new ExecutorComponentFactory(3);

  /**
   * Kind code: 0 is blocking, 1 is lite and 2 is UI; any other value, including 3, selects the
   * background executor.
   */
  public final int kind;

  public ExecutorComponentFactory(int kind) {
    this.kind = kind;
  }

  /**
   * Resolves the Executor stored under this kind's qualifier and wraps it in a new ExecutorRef on
   * each call, so repeated calls give distinct wrappers around whatever the resolver returns.
   */
  public final ExecutorRef createExecutor(ComponentResolver resolver) {
    Executor executor;
    switch (kind) {
      case 0:
        Object blockingInstance =
            resolver.get(
                new Qualified(
                    BlockingExecutor.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(blockingInstance, "c.get(Qualified.qualifie…a, Executor::class.java))");
        executor = (Executor) blockingInstance;
        break;
      case 1:
        Object liteInstance =
            resolver.get(
                new Qualified(LiteExecutor.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(liteInstance, "c.get(Qualified.qualifie…a, Executor::class.java))");
        executor = (Executor) liteInstance;
        break;
      case 2:
        Object uiInstance =
            resolver.get(
                new Qualified(UiExecutor.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(uiInstance, "c.get(Qualified.qualifie…a, Executor::class.java))");
        executor = (Executor) uiInstance;
        break;
      default:
        Object backgroundInstance =
            resolver.get(
                new Qualified(BackgroundExecutor.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(backgroundInstance, "c.get(Qualified.qualifie…a, Executor::class.java))");
        executor = (Executor) backgroundInstance;
        break;
    }
    return new ExecutorRef(executor);
  }

  @Override
  public final Object create(ComponentResolver componentResolver) {
    // All branches make the same call, and createExecutor reads kind itself, so this switch has no
    // effect on the result.
    switch (kind) {
      case 0:
        return this.createExecutor(componentResolver);
      case 1:
        return this.createExecutor(componentResolver);
      case 2:
        return this.createExecutor(componentResolver);
      default:
        return this.createExecutor(componentResolver);
    }
  }
}
