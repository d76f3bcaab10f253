/*
 * Editor action that carries an event name string. The name is checked for null when the action is
 * built, and equality and hashing work on that string.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.ComposableArgs;
import unnamed.ComposeHelpers;

public final class SendAnalyticsEvent extends app.editor.state.EditorAction {
    public final String eventName;

    public SendAnalyticsEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.eventName = eventName;
    }

    public final int hashCode() {
        // Two actions with the same name text are equal and share the String hash, regardless of
        // object identity.
        return this.eventName.hashCode();
    }

    public final String toString() {
        return ComposableArgs.finish(new StringBuilder("SendAnalyticsEvent(eventName="), this.eventName, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendAnalyticsEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventName, ((SendAnalyticsEvent) obj).eventName);
    }
}
