/*
 * Gives callers the shared ModelSerializer instance for Model.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class ModelCompanion {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
