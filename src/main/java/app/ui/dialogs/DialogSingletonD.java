/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonD extends DialogBase {
    public static final DialogSingletonD INSTANCE = new DialogSingletonD();
}
