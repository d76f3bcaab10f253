package app.dratania;

public final class SavedNegativePromptCompanion {
    /**
     * Always returns the one shared serializer instance.
     */
    public final mq.b_2 serializer() {
        return SavedNegativePromptSerializer.INSTANCE;
    }
}
