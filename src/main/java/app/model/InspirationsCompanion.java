package app.model;

public final class InspirationsCompanion {
	/**
	 * Always returns the same shared serializer instance.
	 */
	public final mq.b_2 serializer() {
		return InspirationsSerializer.INSTANCE;
	}
}
