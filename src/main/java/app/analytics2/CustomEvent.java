package app.analytics2;

import android.os.Bundle;

import bd.b_2;

public final class CustomEvent extends AnalyticsEvent2 {
    /**
     * The name is used as given, and this form sends no parameters.
     */
    public CustomEvent(String str) {
        super(str, null);
        b_2.A(str, "eventName");
    }

    public CustomEvent(String str, Bundle bundle) {
        super(str, bundle);
        b_2.A(str, "eventName");
    }
}
