package app.model;

import pq.f1_2;
import pq.m0_2;
import pq.r1_2;

/**
 * Serializer for PerDayLimitAgainstIds with three required elements: id, count and lastUpdateDate,
 * in that index order.
 */
public final class PerDayLimitAgainstIdsSerializer implements pq.f0_2 {
    public static final PerDayLimitAgainstIdsSerializer INSTANCE = new PerDayLimitAgainstIdsSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.PerDayLimitAgainstIds", INSTANCE, 3);
        serialDescriptor.j("id", false);
        serialDescriptor.j("count", false);
        serialDescriptor.j("lastUpdateDate", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        m0_2 intSerializer = m0_2.a;
        // Entries follow element order: two ints, then the string.
        return new mq.b_2[]{intSerializer, intSerializer, r1_2.a};
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 desc = descriptor;
        oq.a_2 input = decoder.a(desc);
        input.n();
        String lastUpdateDate = null;
        // bit i is set once element i has been read
        int seenMask = 0;
        boolean reading = true;
        int id = 0;
        int count = 0;
        // The loop stops at -1, and any other index outside 0 to 2 throws. A missing element is
        // caught later by the constructor's mask check.
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.o(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                count = input.o(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                lastUpdateDate = input.A(desc, 2);
                seenMask |= 4;
            } else {
                throw new mq.l_2(index);
            }
        }
        input.b(desc);
        return new PerDayLimitAgainstIds(seenMask, id, count, lastUpdateDate);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object obj) {
        PerDayLimitAgainstIds perDayLimitAgainstIds = (PerDayLimitAgainstIds) obj;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(perDayLimitAgainstIds, "value");
        f1_2 desc = descriptor;
        oq.b_2 output = encoder.a(desc);
        // All three elements are always written. Nothing is skipped because no element has a
        // default.
        qd.h_2 writer = (qd.h_2) output;
        writer.z(0, perDayLimitAgainstIds.id, desc);
        writer.z(1, perDayLimitAgainstIds.count, desc);
        writer.C(desc, 2, perDayLimitAgainstIds.lastUpdateDate);
        output.b(desc);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
