package app.model;

import kotlin.jvm.internal.Intrinsics;
import pq.f1_2;
import pq.r1_2;

/**
 * Reads and writes Style as a ten-element structure. Element indices in the descriptor,
 * childSerializers, deserialize and serialize must stay in the same order.
 */
public final class StyleSerializer implements pq.f0_2 {

    public static final StyleSerializer instance;
    public static final f1_2 descriptor;

    static {
        StyleSerializer obj = new StyleSerializer();
        instance = obj;
        // Elements 4 to 9 carry the true flag and may be skipped by serialize; 0 to 3 are always
        // written. Serial name "style_id" is index 0 and fills id, while "id" is index 1 and fills
        // incrementalId.
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.Style", obj, 10);
        serialDescriptor.j("style_id", false);
        serialDescriptor.j("id", false);
        serialDescriptor.j("style_name", false);
        serialDescriptor.j("style_thumb", false);
        serialDescriptor.j("init_prompt", true);
        serialDescriptor.j("init_neg_prompt", true);
        serialDescriptor.j("isPremium", true);
        serialDescriptor.j("selected", true);
        serialDescriptor.j("isFavourite", true);
        serialDescriptor.j("createdAt", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        r1_2 stringSerializer = r1_2.a;
        pq.g_2 booleanSerializer = pq.g_2.a;
        pq.m0_2 intSerializer = pq.m0_2.a;
        // One entry per element in index order. Entries 4 to 6 go through gf.a_2.x; these are the
        // three elements serialize treats as possibly null.
        return new mq.b_2[]{intSerializer, intSerializer, stringSerializer, stringSerializer, gf.a_2.x(stringSerializer), gf.a_2.x(stringSerializer), gf.a_2.x(booleanSerializer), booleanSerializer, booleanSerializer, pq.s0_2.a};
    }

    public final Object deserialize(oq.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        f1_2 descriptor = StyleSerializer.descriptor;
        oq.a_2 beginStructure = decoder.a(descriptor);
        beginStructure.n();
        Object isPremium = null;
        // Bit n of mask is set once element n has been read. Reading only elements 0 to 3 gives
        // mask 15. Style receives the mask along with the values.
        int mask = 0;
        int id = 0;
        int incrementalId = 0;
        boolean selected = false;
        boolean isFavourite = false;
        boolean shouldDecode = true;
        String name = null;
        String thumbnail = null;
        long createdAt = 0L;
        Object initPrompt = null;
        Object negInitPrompt = null;
        // Index -1 ends the loop; any index outside 0 to 9 throws mq.l_2 with that index.
        while (shouldDecode) {
            int decodeElementIndex = beginStructure.x(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    id = beginStructure.o(descriptor, 0);
                    mask = mask | 1;
                    break;
                case 1:
                    incrementalId = beginStructure.o(descriptor, 1);
                    mask = mask | 2;
                    break;
                case 2:
                    name = beginStructure.A(descriptor, 2);
                    mask = mask | 4;
                    break;
                case 3:
                    thumbnail = beginStructure.A(descriptor, 3);
                    mask = mask | 8;
                    break;
                case 4:
                    // The previous value is passed back in, so the slot stays Object until the
                    // cast when Style is built.
                    initPrompt = beginStructure.G(descriptor, 4, r1_2.a, initPrompt);
                    mask = mask | 16;
                    break;
                case 5:
                    negInitPrompt = beginStructure.G(descriptor, 5, r1_2.a, negInitPrompt);
                    mask = mask | 32;
                    break;
                case 6:
                    isPremium = beginStructure.G(descriptor, 6, pq.g_2.a, isPremium);
                    mask = mask | 64;
                    break;
                case 7:
                    selected = beginStructure.B(descriptor, 7);
                    mask = mask | 128;
                    break;
                case 8:
                    isFavourite = beginStructure.B(descriptor, 8);
                    mask = mask | 256;
                    break;
                case 9:
                    createdAt = beginStructure.f(descriptor, 9);
                    mask = mask | 512;
                    break;
                default:
                    throw new mq.l_2(decodeElementIndex);
            }
        }
        beginStructure.b(descriptor);
        return new Style(mask, id, incrementalId, name, thumbnail, (String) initPrompt, (String) negInitPrompt, (Boolean) isPremium, selected, isFavourite, createdAt);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(oq.d_2 encoder, Object value) {
        // The cast runs before the null check: a null value reaches the check, and a non-Style
        // throws ClassCastException.
        Style style = (Style) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(style, "value");
        f1_2 descriptor = StyleSerializer.descriptor;
        oq.b_2 beginStructure = encoder.a(descriptor);
        // The encoder's structure must be a qd.h_2, or this cast throws ClassCastException.
        qd.h_2 compositeInput = (qd.h_2) beginStructure;
        compositeInput.z(0, style.id, descriptor);
        compositeInput.z(1, style.incrementalId, descriptor);
        compositeInput.C(descriptor, 2, style.name);
        compositeInput.C(descriptor, 3, style.thumbnail);
        // Optional elements are written only when compositeInput.e(descriptor) is true or the
        // value differs from null, false or 0.
        if (compositeInput.e(descriptor) || style.initPrompt != null) {
            compositeInput.k(descriptor, 4, r1_2.a, style.initPrompt);
        }
        if (compositeInput.e(descriptor) || style.negInitPrompt != null) {
            compositeInput.k(descriptor, 5, r1_2.a, style.negInitPrompt);
        }
        // Only Boolean.FALSE is skipped, so a null isPremium is still written.
        if (compositeInput.e(descriptor) || !Intrinsics.areEqual(style.isPremium, Boolean.FALSE)) {
            compositeInput.k(descriptor, 6, pq.g_2.a, style.isPremium);
        }
        if (compositeInput.e(descriptor) || style.selected) {
            compositeInput.w(descriptor, 7, style.selected);
        }
        if (compositeInput.e(descriptor) || style.isFavourite) {
            compositeInput.w(descriptor, 8, style.isFavourite);
        }
        if (compositeInput.e(descriptor) || style.createdAt != 0) {
            compositeInput.A(descriptor, 9, style.createdAt);
        }
        beginStructure.b(descriptor);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
