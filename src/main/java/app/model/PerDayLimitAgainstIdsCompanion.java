package app.model;

/**
 * Every call returns the same shared PerDayLimitAgainstIdsSerializer.INSTANCE.
 */
public final class PerDayLimitAgainstIdsCompanion {
    public final mq.b_2 serializer() {
        return PerDayLimitAgainstIdsSerializer.INSTANCE;
    }
}
