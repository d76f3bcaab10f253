/*
 * Gives callers the shared ModeSerializer instance for Mode.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class ModeCompanion {
    public final KSerializer serializer() {
        return ModeSerializer.INSTANCE;
    }
}
