/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonB extends DialogBase {
    public static final DialogSingletonB INSTANCE = new DialogSingletonB();
}
