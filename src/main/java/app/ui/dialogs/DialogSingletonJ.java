/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonJ extends DialogBase {
    public static final DialogSingletonJ INSTANCE = new DialogSingletonJ();
}
