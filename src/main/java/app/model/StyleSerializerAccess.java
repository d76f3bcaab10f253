package app.model;

public final class StyleSerializerAccess {
    /**
     * Always returns the single shared StyleSerializer.instance.
     */
    public final mq.b_2 serializer() {
        return StyleSerializer.instance;
    }
}
