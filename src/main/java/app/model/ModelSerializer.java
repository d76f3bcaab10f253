package app.model;

import pq.f1_2;
import pq.m0_2;
import pq.r1_2;

/**
 * Serializer for Model with twelve elements, all optional. Any element absent from the input gets
 * Model's default value.
 */
public final class ModelSerializer implements pq.f0_2 {
    public static final ModelSerializer INSTANCE = new ModelSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.Model", INSTANCE, 12);
        // Element 0, named model_id, is read into Model.id. Element 1, named id, is read into
        // Model.uniqueId, so the wire name id does not match the field id.
        serialDescriptor.j("model_id", true);
        serialDescriptor.j("id", true);
        serialDescriptor.j("name", true);
        serialDescriptor.j("thumb", true);
        serialDescriptor.j("isPremium", true);
        serialDescriptor.j("hdr_toggle", true);
        serialDescriptor.j("unclip", true);
        serialDescriptor.j("steps_enabled", true);
        serialDescriptor.j("variateEnabled", true);
        serialDescriptor.j("generationLimit", true);
        serialDescriptor.j("nonPremGenerationLimit", true);
        serialDescriptor.j("isGenerationAllowed", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        m0_2 intSerializer = m0_2.a;
        r1_2 stringSerializer = r1_2.a;
        // Elements 4 and 5 use a wrapped serializer to match their Boolean fields. The plain
        // boolean elements are 6, 7, 8 and 11.
        mq.b_2 nullablePremium = gf.a_2.x(pq.g_2.a);
        mq.b_2 nullableHdr = gf.a_2.x(pq.g_2.a);
        pq.g_2 booleanSerializer = pq.g_2.a;
        return new mq.b_2[]{intSerializer, intSerializer, stringSerializer, stringSerializer, nullablePremium, nullableHdr, booleanSerializer, booleanSerializer, booleanSerializer, intSerializer, intSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 desc = descriptor;
        oq.a_2 input = decoder.a(desc);
        input.n();
        int reading = 1;
        // bit i is set once element i has been read
        int seenMask = 0;
        Boolean isPremium = null;
        Boolean hdrToggleEnable = null;
        String name = null;
        String thumbnail = null;
        boolean unclipEnabled = false;
        int id = 0;
        int uniqueId = 0;
        int generationLimit = 0;
        boolean stepsEnabled = false;
        boolean variateEnabled = false;
        boolean isGenerationAllowed = false;
        int nonPremGenerationLimit = 0;
        while (reading != 0) {
            int index = input.x(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = input.o(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    uniqueId = input.o(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    name = input.A(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    thumbnail = input.A(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    // The result is cast to Boolean and can be null.
                    isPremium = (Boolean) input.G(desc, 4, pq.g_2.a, isPremium);
                    seenMask |= 16;
                    break;
                case 5:
                    hdrToggleEnable = (Boolean) input.G(desc, 5, pq.g_2.a, hdrToggleEnable);
                    seenMask |= 32;
                    break;
                case 6:
                    unclipEnabled = input.B(desc, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    stepsEnabled = input.B(desc, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    variateEnabled = input.B(desc, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    generationLimit = input.o(desc, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    nonPremGenerationLimit = input.o(desc, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    isGenerationAllowed = input.B(desc, 11);
                    seenMask |= 2048;
                    break;
                default:
                    // Any index other than -1 that lies outside 0 to 11 throws.
                    throw new mq.l_2(index);
            }
        }
        input.b(desc);
        // Model assigns a default to every element whose mask bit is clear.
        return new Model(seenMask, id, uniqueId, name, thumbnail, isPremium, hdrToggleEnable, unclipEnabled, stepsEnabled, variateEnabled, generationLimit, nonPremGenerationLimit, isGenerationAllowed);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object obj) {
        Model model = (Model) obj;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(model, "value");
        f1_2 desc = descriptor;
        oq.b_2 output = encoder.a(desc);
        // each element is written only when it differs from its default or defaults are encoded
        boolean forceId = output.e(desc);
        int id = model.id;
        if (forceId || id != 0) {
            ((qd.h_2) output).z(0, id, desc);
        }
        boolean forceUniqueId = output.e(desc);
        int uniqueId = model.uniqueId;
        if (forceUniqueId || uniqueId != 0) {
            ((qd.h_2) output).z(1, uniqueId, desc);
        }
        boolean forceName = output.e(desc);
        String name = model.name;
        // An empty name is skipped here, matching Model's default of "". The same rule applies to
        // thumbnail below.
        if (forceName || !bd.b_2.i(name, "")) {
            ((qd.h_2) output).C(desc, 2, name);
        }
        boolean forceThumbnail = output.e(desc);
        String thumbnail = model.thumbnail;
        if (forceThumbnail || !bd.b_2.i(thumbnail, "")) {
            ((qd.h_2) output).C(desc, 3, thumbnail);
        }
        boolean forcePremium = output.e(desc);
        Boolean isPremium = model.isPremium;
        // Only Boolean.FALSE is skipped, because FALSE is Model's default for this field. A null
        // value is not FALSE and is written.
        if (forcePremium || !bd.b_2.i(isPremium, Boolean.FALSE)) {
            output.k(desc, 4, pq.g_2.a, isPremium);
        }
        boolean forceHdr = output.e(desc);
        Boolean hdrToggleEnable = model.hdrToggleEnable;
        if (forceHdr || !bd.b_2.i(hdrToggleEnable, Boolean.FALSE)) {
            output.k(desc, 5, pq.g_2.a, hdrToggleEnable);
        }
        boolean forceUnclip = output.e(desc);
        boolean unclipEnabled = model.unclipEnabled;
        if (forceUnclip || unclipEnabled) {
            ((qd.h_2) output).w(desc, 6, unclipEnabled);
        }
        boolean forceSteps = output.e(desc);
        boolean stepsEnabled = model.stepsEnabled;
        if (forceSteps || stepsEnabled) {
            ((qd.h_2) output).w(desc, 7, stepsEnabled);
        }
        boolean forceVariate = output.e(desc);
        boolean variateEnabled = model.variateEnabled;
        // variateEnabled defaults to true, so only false is written. Each skipped value here must
        // equal the default in Model's mask constructor, or a round trip changes the field.
        if (forceVariate || !variateEnabled) {
            ((qd.h_2) output).w(desc, 8, variateEnabled);
        }
        boolean forceLimit = output.e(desc);
        int generationLimit = model.generationLimit;
        // -1 is skipped for both generation limits, matching Model's default of -1.
        if (forceLimit || generationLimit != -1) {
            ((qd.h_2) output).z(9, generationLimit, desc);
        }
        boolean forceNonPremLimit = output.e(desc);
        int nonPremGenerationLimit = model.nonPremGenerationLimit;
        if (forceNonPremLimit || nonPremGenerationLimit != -1) {
            ((qd.h_2) output).z(10, nonPremGenerationLimit, desc);
        }
        boolean forceAllowed = output.e(desc);
        boolean isGenerationAllowed = model.isGenerationAllowed;
        // isGenerationAllowed defaults to true, so only false is written.
        if (forceAllowed || !isGenerationAllowed) {
            ((qd.h_2) output).w(desc, 11, isGenerationAllowed);
        }
        output.b(desc);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
