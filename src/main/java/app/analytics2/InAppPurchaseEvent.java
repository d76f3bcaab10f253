/*
 * Builds a parameterless In_App_Purchase event or, when given a locale string, a parameterless
 * event named Languages_ followed by that string.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseEvent extends AnalyticsEvent2 {
    public InAppPurchaseEvent() {
        super("In_App_Purchase", null);
    }

    public InAppPurchaseEvent(String str) {
        super("Languages_".concat(str), null);
        Intrinsics.checkNotNullParameter(str, "selectedLocale");
    }
}
