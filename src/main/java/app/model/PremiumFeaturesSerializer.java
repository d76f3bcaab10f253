package app.model;

import pq.f1_2;

/**
 * Serializer for PremiumFeatures with two optional boolean elements, hdr and step_scale.
 */
public final class PremiumFeaturesSerializer implements pq.f0_2 {
    public static final PremiumFeaturesSerializer INSTANCE = new PremiumFeaturesSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.PremiumFeatures", INSTANCE, 2);
        // Both elements are optional. serialize writes each one only when it is true or when
        // defaults are encoded, so an absent element stands for false.
        serialDescriptor.j("hdr", true);
        serialDescriptor.j("step_scale", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        pq.g_2 booleanSerializer = pq.g_2.a;
        // Entry 0 belongs to hdr and entry 1 to step_scale. Both are booleans.
        return new mq.b_2[]{booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 desc = descriptor;
        oq.a_2 input = decoder.a(desc);
        input.n();
        boolean hdr = false;
        // bit i is set once element i has been read
        int seenMask = 0;
        boolean stepScale = false;
        boolean reading = true;
        // The loop stops at -1, and any other index outside 0 to 1 throws.
        while (reading) {
            int index = input.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                hdr = input.B(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // The wire name step_scale is read into the stepScale field.
                stepScale = input.B(desc, 1);
                seenMask |= 2;
            } else {
                throw new mq.l_2(index);
            }
        }
        input.b(desc);
        return new PremiumFeatures(seenMask, hdr, stepScale);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object obj) {
        PremiumFeatures premiumFeatures = (PremiumFeatures) obj;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(premiumFeatures, "value");
        f1_2 desc = descriptor;
        oq.b_2 output = encoder.a(desc);
        // A false hdr is left out unless defaults are encoded. The same rule applies to stepScale
        // below.
        if (output.e(desc) || premiumFeatures.hdr) {
            ((qd.h_2) output).w(desc, 0, premiumFeatures.hdr);
        }
        if (output.e(desc) || premiumFeatures.stepScale) {
            ((qd.h_2) output).w(desc, 1, premiumFeatures.stepScale);
        }
        output.b(desc);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
