/*
 * Gives callers the shared PerDayLimitAgainstIdsSerializer instance.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class PerDayLimitAgainstIdsCompanion {
    public final KSerializer serializer() {
        return PerDayLimitAgainstIdsSerializer.INSTANCE;
    }
}
