/*
 * Converts PremiumFeatures to and from kotlinx.serialization formats through a two-element
 * descriptor, hdr and step_scale, both optional. deserialize gathers the two booleans with a
 * presence mask and passes both to PremiumFeatures' mask constructor, which decides what an absent
 * element becomes. serialize writes each flag only when it is true or when the format encodes
 * defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PremiumFeaturesSerializer implements GeneratedSerializer {
    public static final PremiumFeaturesSerializer INSTANCE = new PremiumFeaturesSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.PremiumFeatures", INSTANCE, 2);
        // The serial name step_scale corresponds to the stepScale field; the true flag lets either
        // element be absent.
        serialDescriptor.addElement("hdr", true);
        serialDescriptor.addElement("step_scale", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Both positions use the boolean serializer, matching indices 0 and 1.
        return new KSerializer[]{booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Placeholder values. Whether an absent flag keeps false is left to the constructor,
        // guided by the mask.
        boolean hdr = false;
        // bit i is set once element i has been read
        int seenMask = 0;
        boolean stepScale = false;
        // Cleared when decodeElementIndex returns -1 (DECODE_DONE).
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                hdr = input.decodeBooleanElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                stepScale = input.decodeBooleanElement(desc, 1);
                seenMask |= 2;
            } else {
                // Any index other than 0 or 1 is not in the descriptor, so decoding fails.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Bit 1 marks hdr as present and bit 2 marks stepScale. For example, input with only hdr
        // gives mask 1.
        return new PremiumFeatures(seenMask, hdr, stepScale);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PremiumFeatures premiumFeatures = (PremiumFeatures) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(premiumFeatures, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A false flag is skipped unless defaults are encoded. For example, hdr true with
        // stepScale false writes only hdr when the format omits defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || premiumFeatures.hdr) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 0, premiumFeatures.hdr);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || premiumFeatures.stepScale) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 1, premiumFeatures.stepScale);
        }
        // endStructure closes the structure opened by beginStructure and must follow the element
        // writes.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PremiumFeatures has no type parameters, so this returns the shared empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
