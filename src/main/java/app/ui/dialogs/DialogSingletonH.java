/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonH extends DialogBase {
    public static final DialogSingletonH INSTANCE = new DialogSingletonH();
}
