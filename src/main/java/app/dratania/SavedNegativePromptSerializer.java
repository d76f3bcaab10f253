package app.dratania;

import mq.l_2;

import nq.g_2;

import pq.f0_2;
import pq.f1_2;
import pq.r1_2;
import pq.s0_2;

import qd.h_2;

import tr.f_2;

/**
 * Field indexes 0 id, 1 prompt, 2 tags and 3 createdAt must agree across the descriptor,
 * childSerializers, deserialize and serialize.
 */
public final class SavedNegativePromptSerializer implements f0_2 {
    public static final SavedNegativePromptSerializer INSTANCE = new SavedNegativePromptSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.prompt_history.SavedNegativePrompt", SavedNegativePromptSerializer.INSTANCE, 4);
        descriptor = serialDescriptor;
        serialDescriptor.j("id", false);
        serialDescriptor.j("prompt", false);
        serialDescriptor.j("tags", false);
        serialDescriptor.j("createdAt", false);
    }

    @Override
    public final mq.b_2[] childSerializers() {
        mq.b_2[] serializers = new mq.b_2[4];
        r1_2 stringSerializer = r1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        // tags is a single String in this type, so it shares the serializer of id and prompt.
        serializers[2] = stringSerializer;
        serializers[3] = s0_2.a;
        return serializers;
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 descriptor = SavedNegativePromptSerializer.descriptor;
        oq.a_2 compositeDecoder = decoder.a(descriptor);
        compositeDecoder.n();
        // Reading field n sets bit 2^n: id 1, prompt 2, tags 4, createdAt 8. All four make 15.
        int seenFields = 0;
        boolean reading = true;
        long createdAt = 0L;
        String id = null;
        String prompt = null;
        String tags = null;
        while(reading) {
            int index = compositeDecoder.x(descriptor);
            // -1 ends the loop; fields are accepted in any order.
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                id = compositeDecoder.A(descriptor, 0);
                seenFields |= 1;
            }
            else if(index == 1) {
                prompt = compositeDecoder.A(descriptor, 1);
                seenFields |= 2;
            }
            else if(index == 2) {
                tags = compositeDecoder.A(descriptor, 2);
                seenFields |= 4;
            }
            else if(index == 3) {
                createdAt = compositeDecoder.f(descriptor, 3);
                seenFields |= 8;
            }
            else {
                // An index above 3 aborts the read.
                throw new l_2(index);
            }
        }
        compositeDecoder.b(descriptor);
        // Unread fields stay null or 0 here; the constructor rejects them unless seenFields is 15.
        return new SavedNegativePrompt(seenFields, id, prompt, tags, createdAt);
    }

    @Override
    public final g_2 getDescriptor() {
        return SavedNegativePromptSerializer.descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object value) {
        SavedNegativePrompt savedNegativePrompt = (SavedNegativePrompt) value;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(savedNegativePrompt, "value");
        f1_2 descriptor = SavedNegativePromptSerializer.descriptor;
        oq.b_2 compositeEncoder = encoder.a(descriptor);
        // The cast holds only while encoder.a returns an h_2.
        h_2 encoderImpl = (h_2)compositeEncoder;
        encoderImpl.C(descriptor, 0, savedNegativePrompt.id);
        encoderImpl.C(descriptor, 1, savedNegativePrompt.prompt);
        encoderImpl.C(descriptor, 2, savedNegativePrompt.tags);
        encoderImpl.A(descriptor, 3, savedNegativePrompt.createdAt);
        compositeEncoder.b(descriptor);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return f_2.d;
    }
}
