/*
 * serializer() returns the shared InspirationsSerializer instance.
 */
package app.model;

import kotlinx.serialization.KSerializer;
public final class InspirationsCompanion {
	public final KSerializer serializer() {
		return InspirationsSerializer.INSTANCE;
	}
}
