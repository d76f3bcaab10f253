/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonI extends DialogBase {
    public static final DialogSingletonI INSTANCE = new DialogSingletonI();
}
