/*
 * Holds an analytics event's name and parameter Bundle, both fixed at construction; several
 * subclasses pass a null Bundle.
 */
package app.analytics2;

import android.os.Bundle;

public abstract class AnalyticsEvent2 {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent2(String str, Bundle bundle) {
        this.name = str;
        this.params = bundle;
    }
}
