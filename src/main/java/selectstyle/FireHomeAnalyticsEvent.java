/*
 * Value type whose equality, hash and text form all depend only on eventName.
 */
package selectstyle;

import kotlin.jvm.internal.Intrinsics;

import intent.ViewIntent;

import app.util.ComposableArgs;

/**
 * Intent to fire an analytical event on home screen
 */
public final class FireHomeAnalyticsEvent extends ViewIntent {
    public final String eventName;

    public FireHomeAnalyticsEvent(String eventName) {
        // Stored as given, with no null check at construction.
        this.eventName = eventName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FireHomeAnalyticsEvent)) {
            return false;
        } else {
            FireHomeAnalyticsEvent that = (FireHomeAnalyticsEvent) other;
            // Intrinsics.areEqual compares with equals and treats two null names as equal.
            if (!Intrinsics.areEqual(this.eventName, that.eventName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Two intents with the same name string give the same hash, which matches equals.
        return this.eventName.hashCode();
    }

    @Override
    public final String toString() {
        return ComposableArgs.finish(new StringBuilder("FireHomeAnalyticsEvent(eventName="), this.eventName, ")");
    }
}
