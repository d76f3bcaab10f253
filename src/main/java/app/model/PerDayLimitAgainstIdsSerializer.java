/*
 * Converts PerDayLimitAgainstIds to and from kotlinx.serialization formats using a three-element
 * descriptor in which id, count and lastUpdateDate are all required. deserialize collects elements
 * in decoder order, tracks their presence in a bit mask and hands it to the mask constructor,
 * which throws MissingFieldException if any element is absent. serialize always writes all three
 * elements, since none has a default to skip.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PerDayLimitAgainstIdsSerializer implements GeneratedSerializer {
    public static final PerDayLimitAgainstIdsSerializer INSTANCE = new PerDayLimitAgainstIdsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The false flags make every element required, so input lacking any of them is rejected.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.PerDayLimitAgainstIds", INSTANCE, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("count", false);
        serialDescriptor.addElement("lastUpdateDate", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Positions match descriptor indices: integers at 0 and 1, the string at 2.
        return new KSerializer[]{intSerializer, intSerializer, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String lastUpdateDate = null;
        // bit i is set once element i has been read
        int seenMask = 0;
        // Cleared when decodeElementIndex returns -1 (DECODE_DONE), which ends the loop.
        boolean reading = true;
        // Placeholder values. A missing element makes the constructor throw, so these zeros never
        // reach an instance.
        int id = 0;
        int count = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeIntElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                count = input.decodeIntElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                lastUpdateDate = input.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else {
                // An index beyond 2 means the decoder reported an element the descriptor does not
                // declare, so decoding stops with an error.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The presence check runs here after endStructure, not during the loop, so element order
        // in the input does not matter.
        return new PerDayLimitAgainstIds(seenMask, id, count, lastUpdateDate);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PerDayLimitAgainstIds perDayLimitAgainstIds = (PerDayLimitAgainstIds) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(perDayLimitAgainstIds, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoder writer = (CompositeEncoder) output;
        // No shouldEncodeElementDefault check is needed, because required elements have no default
        // to omit.
        writer.encodeIntElement(desc, 0, perDayLimitAgainstIds.id);
        writer.encodeIntElement(desc, 1, perDayLimitAgainstIds.count);
        writer.encodeStringElement(desc, 2, perDayLimitAgainstIds.lastUpdateDate);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so this returns the shared empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
