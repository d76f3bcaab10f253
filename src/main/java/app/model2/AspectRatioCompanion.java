package app.model2;

import kotlinx.serialization.KSerializer;

public final class AspectRatioCompanion {

    /**
     * Always returns the shared singleton rather than building a serializer per call.
     */
    public final KSerializer<AspectRatio> serializer() {
        return AspectRatioSerializer.INSTANCE;
    }
}
