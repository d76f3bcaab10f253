/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonF extends DialogBase {
    public static final DialogSingletonF INSTANCE = new DialogSingletonF();
}
