package app.model;

public final class TranslatedPromptCompanion {

	/**
	 * Always returns the same shared serializer instance.
	 */
	public final mq.b_2 serializer() {
		return TranslatedPromptSerializer.INSTANCE;
	}
}
