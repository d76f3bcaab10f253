package app.model;

import com.garrinix.entities.model.TranslatedPrompt;

import pq.f1_2;
import pq.r1_2;

/**
 * Single-element serializer in which translatedText is index 0.
 */
public final class TranslatedPromptSerializer implements pq.f0_2 {
    public static final TranslatedPromptSerializer INSTANCE = new TranslatedPromptSerializer();
    public static final f1_2 descriptor;

    static {
        f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.TranslatedPrompt", INSTANCE, 1);
        serialDescriptor.j("translatedText", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final mq.b_2[] childSerializers() {
        return new mq.b_2[]{r1_2.a};
    }

    @Override
    public final Object deserialize(oq.c_2 decoder) {
        bd.b_2.A(decoder, "decoder");
        f1_2 serialDescriptor = descriptor;
        oq.a_2 input = decoder.a(serialDescriptor);
        input.n();
        String translatedText = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int index = input.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 throws mq.l_2.
                if (index != 0) {
                    throw new mq.l_2(index);
                }
                translatedText = input.A(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        input.b(serialDescriptor);
        // With no translatedText key, seenMask stays 0 and the text stays null. Both reach the
        // TranslatedPrompt constructor as read.
        return new TranslatedPrompt(seenMask, translatedText, null);
    }

    @Override
    public final nq.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oq.d_2 encoder, Object obj) {
        TranslatedPrompt translatedPrompt = (TranslatedPrompt) obj;
        bd.b_2.A(encoder, "encoder");
        bd.b_2.A(translatedPrompt, "value");
        f1_2 serialDescriptor = descriptor;
        oq.b_2 output = encoder.a(serialDescriptor);
        // TranslatedPrompt.write$Self writes the fields, and this method only opens and closes the
        // output.
        TranslatedPrompt.write$Self(translatedPrompt, output, serialDescriptor);
        output.b(serialDescriptor);
    }

    @Override
    public final mq.b_2[] typeParametersSerializers() {
        return tr.f_2.d;
    }
}
