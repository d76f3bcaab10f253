/*
 * Hands out the single SavedNegativePromptSerializer instance for SavedNegativePrompt.
 */
package app.dratania;

import kotlinx.serialization.KSerializer;
public final class SavedNegativePromptCompanion {
    public final KSerializer serializer() {
        return SavedNegativePromptSerializer.INSTANCE;
    }
}
