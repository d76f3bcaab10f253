/*
 * Holds one process-wide NoOpAction, created when this class first loads.
 */
package app.mirevel;

import analytics.NoOpAction;

public abstract class AppSingletons {
  public static final NoOpAction sharedInstance = new NoOpAction();
}
