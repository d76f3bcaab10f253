package app.model;

/**
 * Every call returns the same shared ModelSerializer.INSTANCE.
 */
public final class ModelCompanion {
    public final mq.b_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
