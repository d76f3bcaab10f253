package app.model;

import pq.f1_2;
import pq.r1_2;

/**
 * Serializer for Mode with six elements at fixed indices 0 to 5. The indices must agree across the
 * descriptor, childSerializers, deserialize and serialize.
 */
public final class ModeSerializer implements pq.f0_2 {
    public static final ModeSerializer INSTANCE = new ModeSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.Mode", INSTANCE, 6);
        serialDescriptor.j("displayName", false);
        serialDescriptor.j("parameter", false);
        serialDescriptor.j("isPremium", false);
        serialDescriptor.j("images", false);
        serialDescriptor.j("thumbnail", false);
        // Only isSelected is optional. Mode's mask constructor requires the first five elements
        // and supplies true for this one.
        serialDescriptor.j("isSelected", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        r1_2 stringSerializer = r1_2.a;
        // Entry i belongs to element i. Indices 2 and 5 match the boolean fields, and the rest
        // match the string fields.
        return new mq.b_2[]{stringSerializer, stringSerializer, pq.g_2.a, stringSerializer, stringSerializer, pq.g_2.a};
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 desc = descriptor;
        oq.a_2 input = decoder.a(desc);
        input.n();
        String displayName = null;
        // bit i is set once element i has been read
        int seenMask = 0;
        String parameter = null;
        String images = null;
        String thumbnail = null;
        int reading = 1;
        boolean isPremium = false;
        boolean isSelected = false;
        // Elements may arrive in any order. The loop ends only on index -1, and any other index
        // outside 0 to 5 throws.
        while (reading != 0) {
            int index = input.x(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                displayName = input.A(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                parameter = input.A(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                isPremium = input.B(desc, 2);
                seenMask |= 4;
            } else if (index == 3) {
                images = input.A(desc, 3);
                seenMask |= 8;
            } else if (index == 4) {
                thumbnail = input.A(desc, 4);
                seenMask |= 16;
            } else if (index == 5) {
                isSelected = input.B(desc, 5);
                seenMask |= 32;
            } else {
                throw new mq.l_2(index);
            }
        }
        input.b(desc);
        // A missing required element is rejected by the Mode constructor's mask check, not here.
        return new Mode(seenMask, displayName, parameter, isPremium, images, thumbnail, isSelected);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object obj) {
        Mode mode = (Mode) obj;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(mode, "value");
        f1_2 desc = descriptor;
        oq.b_2 output = encoder.a(desc);
        qd.h_2 writer = (qd.h_2) output;
        writer.C(desc, 0, mode.displayName);
        writer.C(desc, 1, mode.parameter);
        writer.w(desc, 2, mode.isPremium);
        writer.C(desc, 3, mode.images);
        writer.C(desc, 4, mode.thumbnail);
        // isSelected defaults to true and is only written when it differs or defaults are encoded
        if (writer.e(desc) || !mode.isSelected) {
            writer.w(desc, 5, mode.isSelected);
        }
        output.b(desc);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
