/*
 * Parameterless event named In_App_Purchase_ followed by the given type string.
 */
package app.analytics2;

public final class InAppPurchaseTypeEvent extends AnalyticsEvent2 {
    public InAppPurchaseTypeEvent(String str) {
        super("In_App_Purchase_".concat(str), null);
    }
}
