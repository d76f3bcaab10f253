/*
 * Immutable value object for one analytics event. It holds identity and timing fields, optional
 * device, app, user, purchase and meta sub-objects, and aggregate counters. The constructor stores
 * each argument unchanged, except values, which passes through SdkUtils.immutableCopy, and hands
 * TYPE plus the unknown fields to Message. equals and hashCode cover every field plus
 * unknownFields, and hashCode memoizes its result in the inherited cachedHashCode. toString prints
 * only the fields that are set.
 */
package analytics;

import java.util.List;

public final class Event extends Message {
    /**
     * Adapter shared by every Event instance and passed to Message in the constructor.
     */
    public static final MessageAdapter TYPE = new MessageAdapter(10);

    public final EventType type;
    public final String name;
    public final Long time;
    public final Long systemTime;
    public final String instanceId;
    public final Long elapsedRealtime;
    public final Long duration;
    public final DeviceInfo info;
    public final AppInfo app;
    public final UserInfo user;
    public final Integer sessionSeq;
    public final Integer eventSeq;
    public final EventGroup eventPrev;
    public final Purchase2 purchase;
    public final String exception;
    public final String metaBase;
    public final Meta meta;
    public final String category;
    public final String param1;
    public final String param2;
    public final List values;
    public final String dimensions;
    public final Integer count;
    public final Long firstTime;
    public final Long lastTime;

    /**
     * Arguments are stored without checks. type, name, time and values are later dereferenced
     * directly by equals, hashCode or toString, so callers must supply them non-null.
     */
    public Event(EventType eventType, String eventName, Long time, Long systemTime, String instanceId,
                 Long elapsedRealtime, Long duration, DeviceInfo deviceInfo, AppInfo appInfo, UserInfo userInfo,
                 Integer sessionSeq, Integer eventSeq, EventGroup eventGroup, Purchase2 purchase2, String exception,
                 String metaBase, Meta meta, String category, String param1, String param2,
                 CopyOnWriteList copyOnWriteList, String dimensions, Integer count, Long firstTime, Long lastTime,
                 UnknownFields unknownFields) {
        super(TYPE, unknownFields);
        type = eventType;
        name = eventName;
        this.time = time;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.elapsedRealtime = elapsedRealtime;
        this.duration = duration;
        info = deviceInfo;
        app = appInfo;
        user = userInfo;
        this.sessionSeq = sessionSeq;
        this.eventSeq = eventSeq;
        eventPrev = eventGroup;
        purchase = purchase2;
        this.exception = exception;
        this.metaBase = metaBase;
        this.meta = meta;
        this.category = category;
        this.param1 = param1;
        this.param2 = param2;
        // The list argument goes through SdkUtils.immutableCopy under the label "values" instead
        // of being assigned directly like the other fields.
        values = SdkUtils.immutableCopy("values", copyOnWriteList);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    @Override
    public final boolean equals(Object o) {
        // The same-reference shortcut avoids comparing every field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;
        // Field order matches hashCode. type, name, time and values use plain equals, while every
        // optional field goes through SdkUtils.equalsNullable, and the && chain stops at the first
        // mismatch.
        return unknownFields().equals(event.unknownFields()) &&
                type.equals(event.type) &&
                name.equals(event.name) &&
                time.equals(event.time) &&
                SdkUtils.equalsNullable(systemTime, event.systemTime) &&
                SdkUtils.equalsNullable(instanceId, event.instanceId) &&
                SdkUtils.equalsNullable(elapsedRealtime, event.elapsedRealtime) &&
                SdkUtils.equalsNullable(duration, event.duration) &&
                SdkUtils.equalsNullable(info, event.info) &&
                SdkUtils.equalsNullable(app, event.app) &&
                SdkUtils.equalsNullable(user, event.user) &&
                SdkUtils.equalsNullable(sessionSeq, event.sessionSeq) &&
                SdkUtils.equalsNullable(eventSeq, event.eventSeq) &&
                SdkUtils.equalsNullable(eventPrev, event.eventPrev) &&
                SdkUtils.equalsNullable(purchase, event.purchase) &&
                SdkUtils.equalsNullable(exception, event.exception) &&
                SdkUtils.equalsNullable(metaBase, event.metaBase) &&
                SdkUtils.equalsNullable(meta, event.meta) &&
                SdkUtils.equalsNullable(category, event.category) &&
                SdkUtils.equalsNullable(param1, event.param1) &&
                SdkUtils.equalsNullable(param2, event.param2) &&
                values.equals(event.values) &&
                SdkUtils.equalsNullable(dimensions, event.dimensions) &&
                SdkUtils.equalsNullable(count, event.count) &&
                SdkUtils.equalsNullable(firstTime, event.firstTime) &&
                SdkUtils.equalsNullable(lastTime, event.lastTime);
    }

    @Override
    public final int hashCode() {
        // A nonzero cache means the hash was already computed, and the fields are final, so it
        // cannot go stale. A hash that happens to equal 0 is recomputed on each call.
        int i = cachedHashCode;
        if (i != 0) {
            return i;
        }
        // Each step adds one field's hash to the running total and multiplies by 37, with null
        // counting as 0. For example, unknownFields hash 1 and type hash 2 give (1*37+2)*37 = 1443
        // before name is added. int arithmetic wraps silently on overflow.
        int hashCode = unknownFields().hashCode() * 37;
        hashCode = (hashCode + type.hashCode()) * 37;
        hashCode = (hashCode + name.hashCode()) * 37;
        hashCode = (hashCode + time.hashCode()) * 37;
        hashCode = (hashCode + (systemTime != null ? systemTime.hashCode() : 0)) * 37;
        hashCode = (hashCode + (instanceId != null ? instanceId.hashCode() : 0)) * 37;
        hashCode = (hashCode + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0)) * 37;
        hashCode = (hashCode + (duration != null ? duration.hashCode() : 0)) * 37;
        hashCode = (hashCode + (info != null ? info.hashCode() : 0)) * 37;
        hashCode = (hashCode + (app != null ? app.hashCode() : 0)) * 37;
        hashCode = (hashCode + (user != null ? user.hashCode() : 0)) * 37;
        hashCode = (hashCode + (sessionSeq != null ? sessionSeq.hashCode() : 0)) * 37;
        hashCode = (hashCode + (eventSeq != null ? eventSeq.hashCode() : 0)) * 37;
        hashCode = (hashCode + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
        hashCode = (hashCode + (purchase != null ? purchase.hashCode() : 0)) * 37;
        hashCode = (hashCode + (exception != null ? exception.hashCode() : 0)) * 37;
        hashCode = (hashCode + (metaBase != null ? metaBase.hashCode() : 0)) * 37;
        hashCode = (hashCode + (meta != null ? meta.hashCode() : 0)) * 37;
        hashCode = (hashCode + (category != null ? category.hashCode() : 0)) * 37;
        hashCode = (hashCode + (param1 != null ? param1.hashCode() : 0)) * 37;
        hashCode = (hashCode + (param2 != null ? param2.hashCode() : 0)) * 37;
        hashCode = (hashCode + values.hashCode()) * 37;
        hashCode = (hashCode + (dimensions != null ? dimensions.hashCode() : 0)) * 37;
        hashCode = (hashCode + (count != null ? count.hashCode() : 0)) * 37;
        hashCode = (hashCode + (firstTime != null ? firstTime.hashCode() : 0)) * 37;
        // The last field is added without the trailing multiply.
        hashCode = hashCode + (lastTime != null ? lastTime.hashCode() : 0);
        cachedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        // Every part starts with ", " so the leading separator can be swapped for the class name
        // at the end.
        StringBuilder builder = new StringBuilder(", type=")
                .append(type)
                .append(", name=").append(name)
                .append(", time=").append(time);
        if (systemTime != null) builder.append(", systemTime=").append(systemTime);
        if (instanceId != null) builder.append(", instanceId=").append(instanceId);
        if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
        if (duration != null) builder.append(", duration=").append(duration);
        if (info != null) builder.append(", info=").append(info);
        if (app != null) builder.append(", app=").append(app);
        if (user != null) builder.append(", user=").append(user);
        if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
        if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
        if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
        if (purchase != null) builder.append(", purchase=").append(purchase);
        if (exception != null) builder.append(", exception=").append(exception);
        if (metaBase != null) builder.append(", metaBase=").append(metaBase);
        if (meta != null) builder.append(", meta=").append(meta);
        if (category != null) builder.append(", category=").append(category);
        if (param1 != null) builder.append(", p1=").append(param1);
        if (param2 != null) builder.append(", p2=").append(param2);
        // values is tested for emptiness rather than null, so an empty list is left out of the
        // text.
        if (!values.isEmpty()) builder.append(", values=").append(values);
        if (dimensions != null) builder.append(", dimensions=").append(dimensions);
        if (count != null) builder.append(", count=").append(count);
        if (firstTime != null) builder.append(", firstTime=").append(firstTime);
        if (lastTime != null) builder.append(", lastTime=").append(lastTime);

        // replace(0, 2, ...) turns the leading ", " into "Event{", so type A, name b and time 5
        // with nothing else set prints Event{type=A, name=b, time=5}.
        return builder.replace(0, 2, "Event{").append('}').toString();
    }
}
