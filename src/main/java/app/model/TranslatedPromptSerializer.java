/*
 * Converts TranslatedPrompt to and from kotlinx.serialization formats through a one-element
 * descriptor whose only key is translatedText. deserialize loops over the reported element
 * indices, records the one field in seenMask, and checks that bit after closing the structure
 * before building the object. serialize always writes the field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.garrinix.entities.model.TranslatedPrompt;

public final class TranslatedPromptSerializer implements GeneratedSerializer {
    public static final TranslatedPromptSerializer INSTANCE = new TranslatedPromptSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 1 and the non-optional flag make translatedText required, and
        // deserialize enforces this itself before calling the constructor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.TranslatedPrompt", INSTANCE, 1);
        serialDescriptor.addElement("translatedText", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single entry lines up with descriptor index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        input.decodeSequentially();
        // Stays null until index 0 has been decoded.
        String translatedText = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            // -1 means the input has no more elements.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 throws UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                translatedText = input.decodeStringElement(serialDescriptor, 0);
                // A repeated key is decoded again and overwrites translatedText, while the bit
                // stays set.
                seenMask |= 1;
            }
        }
        input.endStructure(serialDescriptor);
        // With no translatedText key, seenMask stays 0 and a missing-field exception is thrown
        // before the constructor is reached.
        if ((seenMask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, serialDescriptor);
        }
        // Reached only when bit 1 is set, so translatedText holds the last value decoded.
        return new TranslatedPrompt(translatedText);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TranslatedPrompt translatedPrompt = (TranslatedPrompt) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(translatedPrompt, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The one field is written at index 0, between opening and closing the output.
        output.encodeStringElement(serialDescriptor, 0, translatedPrompt.getTranslatedText());
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the serializer array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
