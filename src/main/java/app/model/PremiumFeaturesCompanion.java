package app.model;

/**
 * Every call returns the same shared PremiumFeaturesSerializer.INSTANCE.
 */
public final class PremiumFeaturesCompanion {
    public final mq.b_2 serializer() {
        return PremiumFeaturesSerializer.INSTANCE;
    }
}
