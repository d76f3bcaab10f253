/*
 * Wraps an event name chosen by the caller, with or without a parameter Bundle. The name is
 * null-checked only after the base constructor has stored it.
 */
package app.analytics2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEvent extends AnalyticsEvent2 {
    public CustomEvent(String str) {
        super(str, null);
        Intrinsics.checkNotNullParameter(str, "eventName");
    }

    public CustomEvent(String str, Bundle bundle) {
        super(str, bundle);
        Intrinsics.checkNotNullParameter(str, "eventName");
    }
}
