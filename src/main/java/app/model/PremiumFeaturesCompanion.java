/*
 * Gives callers the shared PremiumFeaturesSerializer instance.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class PremiumFeaturesCompanion {
    public final KSerializer serializer() {
        return PremiumFeaturesSerializer.INSTANCE;
    }
}
