/*
 * kotlinx.serialization serializer for AspectRatio, built on a three-element descriptor in which
 * id and ratio are required and isSelected is optional. deserialize reads elements in any order
 * and records each in a bit mask that the AspectRatio constructor checks. serialize always writes
 * id and ratio but writes isSelected only when needed, so an omitted flag decodes back to false.
 */
package app.model2;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AspectRatioSerializer implements GeneratedSerializer {
    public static final AspectRatioSerializer INSTANCE = new AspectRatioSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Element indices follow addElement order (id 0, ratio 1, isSelected 2). deserialize,
        // serialize and childSerializers all rely on that order, so reordering here means changing
        // them together.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.prinolix.melbera.ui.model.AspectRatio", INSTANCE, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("ratio", false);
        serialDescriptor.addElement("isSelected", true);
        descriptor = serialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public KSerializer[] childSerializers() {
        // One serializer per element, in descriptor index order.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        AspectRatio aspectRatio;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        boolean running = true;
        int id = 0;
        boolean isSelected = false;
        String ratio = null;
        // one bit per decoded field
        int seen = 0;
        while (running) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; a field that appears twice is simply overwritten by its later value.
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeIntElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                ratio = compositeDecoder.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else {
                // Any other index, such as the library's unknown-name value, is rejected rather
                // than skipped.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                isSelected = compositeDecoder.decodeBooleanElement(descriptor2, 2);
                seen |= 4;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // Missing required fields are detected in the constructor from seen, not here; for input
        // holding only id and ratio, seen is 3 and isSelected falls back to false.
        aspectRatio = new AspectRatio(seen, id, ratio, isSelected);
        return aspectRatio;
    }


    @Override
    public void serialize(Encoder encoder, Object obj) {
        AspectRatio value = (AspectRatio) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        CompositeEncoder structureEncoder = (CompositeEncoder) compositeEncoder;
        structureEncoder.encodeIntElement(descriptor2, 0, value.id);
        structureEncoder.encodeStringElement(descriptor2, 1, value.ratio);
        // isSelected is optional and only written when it differs from the default or defaults are encoded
        if (structureEncoder.shouldEncodeElementDefault(descriptor2, 2) || value.isSelected) {
            // With isSelected false and defaults not encoded, nothing is written for index 2;
            // deserialize then ends with seen = 3 and restores false.
            structureEncoder.encodeBooleanElement(descriptor2, 2, value.isSelected);
        }
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
