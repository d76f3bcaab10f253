/*
 * Converts Mode to and from any kotlinx.serialization format through a six-element descriptor
 * whose element order fixes the indices used in both directions. deserialize accepts elements in
 * whatever order the decoder reports them and records each one in a bit mask. It leaves the
 * required-field check and the isSelected default to Mode's mask constructor. serialize always
 * writes the five required elements and writes isSelected only when needed.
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
import kotlinx.serialization.internal.StringSerializer;

public final class ModeSerializer implements GeneratedSerializer {
    public static final ModeSerializer INSTANCE = new ModeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The second argument of addElement marks an element as optional. Only isSelected is
        // optional, so input may leave it out while the other five must appear.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.Mode", INSTANCE, 6);
        serialDescriptor.addElement("displayName", false);
        serialDescriptor.addElement("parameter", false);
        serialDescriptor.addElement("isPremium", false);
        serialDescriptor.addElement("images", false);
        serialDescriptor.addElement("thumbnail", false);
        serialDescriptor.addElement("isSelected", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions must match descriptor indices: strings at 0, 1, 3 and 4, and booleans at
        // 2 and 5.
        return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String displayName = null;
        // bit i is set once element i has been read
        int seenMask = 0;
        String parameter = null;
        String images = null;
        String thumbnail = null;
        // Loop flag. decodeElementIndex returns -1 (DECODE_DONE) once no elements remain, which
        // clears it.
        int reading = 1;
        boolean isPremium = false;
        // These are placeholder values. If bit 32 stays unset, the Mode constructor ignores this
        // false and uses true.
        boolean isSelected = false;
        while (reading != 0) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                displayName = input.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                parameter = input.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                isPremium = input.decodeBooleanElement(desc, 2);
                seenMask |= 4;
            } else if (index == 3) {
                images = input.decodeStringElement(desc, 3);
                seenMask |= 8;
            } else if (index == 4) {
                thumbnail = input.decodeStringElement(desc, 4);
                seenMask |= 16;
            } else if (index == 5) {
                isSelected = input.decodeBooleanElement(desc, 5);
                seenMask |= 32;
            } else {
                // An index outside 0 to 5 means the decoder reported an element the descriptor
                // lacks, so decoding fails instead of silently dropping it.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The required-field check happens inside this constructor after endStructure. For
        // example, input lacking thumbnail leaves bit 16 unset and fails with
        // MissingFieldException.
        return new Mode(seenMask, displayName, parameter, isPremium, images, thumbnail, isSelected);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast fails for a non-Mode object, and the following checks throw on a null encoder
        // or value.
        Mode mode = (Mode) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(mode, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoder writer = (CompositeEncoder) output;
        writer.encodeStringElement(desc, 0, mode.displayName);
        writer.encodeStringElement(desc, 1, mode.parameter);
        writer.encodeBooleanElement(desc, 2, mode.isPremium);
        writer.encodeStringElement(desc, 3, mode.images);
        writer.encodeStringElement(desc, 4, mode.thumbnail);
        // isSelected defaults to true and is only written when it differs or defaults are encoded
        if (writer.shouldEncodeElementDefault(desc, 5) || !mode.isSelected) {
            writer.encodeBooleanElement(desc, 5, mode.isSelected);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Mode has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
