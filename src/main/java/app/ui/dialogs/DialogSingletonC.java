/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonC extends DialogBase {
    public static final DialogSingletonC INSTANCE = new DialogSingletonC();
}
