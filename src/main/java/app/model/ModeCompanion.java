package app.model;

/**
 * Every call returns the same shared ModeSerializer.INSTANCE.
 */
public final class ModeCompanion {
    public final mq.b_2 serializer() {
        return ModeSerializer.INSTANCE;
    }
}
