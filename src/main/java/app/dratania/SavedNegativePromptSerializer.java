/*
 * Converts SavedNegativePrompt to and from kotlinx.serialization encoders as a structure of four
 * elements: id, prompt and tags as strings, createdAt as a long. The static descriptor fixes the
 * element names and indices; childSerializers, deserialize and serialize all rely on that same
 * index order, and deserialize hands a bit mask of decoded elements to the checking constructor.
 */
package app.dratania;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SavedNegativePromptSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before descriptor, so it is already set when the static block passes it
     * to the descriptor.
     */
    public static final SavedNegativePromptSerializer INSTANCE = new SavedNegativePromptSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.prompt_history.SavedNegativePrompt", SavedNegativePromptSerializer.INSTANCE, 4);
        descriptor = serialDescriptor;
        // The false flag marks each element as required, which is why a missing one fails in the
        // SavedNegativePrompt constructor.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("prompt", false);
        serialDescriptor.addElement("tags", false);
        serialDescriptor.addElement("createdAt", false);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i serializes element i of the descriptor, so this order must follow the addElement
        // calls.
        KSerializer[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = LongSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SavedNegativePromptSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        int seenFields = 0;
        boolean reading = true;
        long createdAt = 0L;
        String id = null;
        String prompt = null;
        String tags = null;
        while(reading) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                id = compositeDecoder.decodeStringElement(descriptor, 0);
                // Each element sets its own bit: id 1, prompt 2, tags 4, createdAt 8. Input with
                // only id and prompt leaves seenFields at 3.
                seenFields |= 1;
            }
            else if(index == 1) {
                prompt = compositeDecoder.decodeStringElement(descriptor, 1);
                seenFields |= 2;
            }
            else if(index == 2) {
                tags = compositeDecoder.decodeStringElement(descriptor, 2);
                seenFields |= 4;
            }
            else if(index == 3) {
                createdAt = compositeDecoder.decodeLongElement(descriptor, 3);
                seenFields |= 8;
            }
            else {
                // An index outside 0 to 3 cannot belong to this descriptor and aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Arguments follow the checking constructor's order, tags before createdAt, unlike the
        // public constructor.
        return new SavedNegativePrompt(seenFields, id, prompt, tags, createdAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SavedNegativePromptSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SavedNegativePrompt savedNegativePrompt = (SavedNegativePrompt) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(savedNegativePrompt, "value");
        PluginGeneratedSerialDescriptor descriptor = SavedNegativePromptSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The cast holds only while encoder.beginStructure returns a CompositeEncoder.
        CompositeEncoder encoderImpl = (CompositeEncoder)compositeEncoder;
        // Elements are written in descriptor index order; tags goes through encodeStringElement
        // like the other strings.
        encoderImpl.encodeStringElement(descriptor, 0, savedNegativePrompt.id);
        encoderImpl.encodeStringElement(descriptor, 1, savedNegativePrompt.prompt);
        encoderImpl.encodeStringElement(descriptor, 2, savedNegativePrompt.tags);
        encoderImpl.encodeLongElement(descriptor, 3, savedNegativePrompt.createdAt);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SavedNegativePrompt has no type parameters, so no serializers are needed here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
