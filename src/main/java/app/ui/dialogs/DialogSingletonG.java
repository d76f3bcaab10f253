/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonG extends DialogBase {
    public static final DialogSingletonG INSTANCE = new DialogSingletonG();
}
