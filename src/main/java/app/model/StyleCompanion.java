package app.model;

import kotlinx.serialization.KSerializer;
/**
 * Every call returns the same shared StyleSerializer.instance.
 */
public final class StyleCompanion {
    public final KSerializer serializer() {
        return StyleSerializer.instance;
    }
}
