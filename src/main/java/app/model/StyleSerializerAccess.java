/*
 * Exposes StyleSerializer's shared instance to callers that need a KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class StyleSerializerAccess {
    public final KSerializer serializer() {
        return StyleSerializer.instance;
    }
}
