/*
 * serializer() returns the shared TranslatedPromptSerializer instance.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class TranslatedPromptCompanion {

	public final KSerializer serializer() {
		return TranslatedPromptSerializer.INSTANCE;
	}
}
