/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonE extends DialogBase {
    public static final DialogSingletonE INSTANCE = new DialogSingletonE();
}
