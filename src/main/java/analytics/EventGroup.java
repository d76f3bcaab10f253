/*
 * A Message with a type, a name and an optional category. equals compares unknown fields, type and
 * name directly, and compares category in a null-aware way. hashCode is cached in the inherited
 * field, and toString leaves category out when it is null.
 */
package analytics;

import app.errorreport.MathUtils;
import hashing.HashUtils;

public final class EventGroup extends Message {
	public final EventGroupType type;
	public final String name;
	public final String category;
	public static final MessageAdapter ADAPTER = new MessageAdapter(12);

	public EventGroup(EventGroupType type, String name, String category, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.type = type;
		this.name = name;
		this.category = category;
	}

	@Override
	public final boolean equals(Object other) {
		if (other != this) {
			if (!(other instanceof EventGroup)) {
				return false;
			}

			EventGroup eventGroup = (EventGroup) other;
			if (!this.unknownFields().equals(eventGroup.unknownFields()) || !this.type.equals(eventGroup.type) || !this.name.equals(eventGroup.name) || !SdkUtils.areEqual(this.category, eventGroup.category)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// A cached value of 0 means the hash has not been computed yet, so a hash that really
		// comes out as 0 is worked out again on each call.
		int d = this.hashCode;
		if (d == 0) {
			d = this.unknownFields().hashCode() * 37;
			d = (d + this.type.hashCode()) * 37;
			d = HashUtils.mix(this.name, d, 37);
			String s = this.category;
			d += s != null ? s.hashCode() : 0;
			this.hashCode = d;
		}
		return d;
	}

	@Override
	public final String toString() {
		StringBuilder sb = MathUtils.newBuilder(", type=");
		sb.append((Object) this.type);
		sb.append(", name=");
		sb.append(this.name);
		if (this.category != null) {
			sb.append(", category=");
			sb.append(this.category);
		}

		// The builder starts with ", type=". Replacing its first two characters gives, for
		// example, "EventGroup{type=T, name=a}".
		return sb.replace(0, 2, "EventGroup{").append('}').toString();
	}
}
