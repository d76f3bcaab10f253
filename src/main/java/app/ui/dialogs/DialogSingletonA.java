/*
 * Adds no fields to DialogBase; callers share the single INSTANCE.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class DialogSingletonA extends DialogBase {
    public static final DialogSingletonA INSTANCE = new DialogSingletonA();
}
