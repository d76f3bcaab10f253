/*
 * Converts Style objects to and from a ten-element kotlinx.serialization structure. A single
 * instance and its descriptor are built once in the static block. Element indexes 0 to 9 must line
 * up across the descriptor, childSerializers, deserialize and serialize. deserialize accepts
 * elements in any order the decoder reports and records each index it sees in a bit mask passed to
 * the Style constructor. serialize always writes the four required elements and writes each
 * optional one only when it differs from its default or the encoder asks for defaults.
 */
package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class StyleSerializer implements GeneratedSerializer {

    /**
     * Shared singleton, also returned by StyleSerializerAccess; it is assigned before the
     * descriptor, which takes it as an argument.
     */
    public static final StyleSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        StyleSerializer obj = new StyleSerializer();
        instance = obj;
        // The element count of 10 must match the ten addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.Style", obj, 10);
        // The second argument marks optionality: indexes 0 to 3 are required, and 4 to 9 are
        // optional.
        serialDescriptor.addElement("style_id", false);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("style_name", false);
        serialDescriptor.addElement("style_thumb", false);
        serialDescriptor.addElement("init_prompt", true);
        serialDescriptor.addElement("init_neg_prompt", true);
        serialDescriptor.addElement("isPremium", true);
        serialDescriptor.addElement("selected", true);
        serialDescriptor.addElement("isFavourite", true);
        serialDescriptor.addElement("createdAt", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned array is index-aligned with the descriptor: ints at 0 and 1, strings at 2
        // and 3, nullable strings at 4 and 5, a nullable boolean at 6, booleans at 7 and 8, and a
        // long at 9.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), booleanSerializer, booleanSerializer, LongSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = StyleSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        Object isPremium = null;
        // Bit 1 << n is set once element n is read. For example, reading only indexes 0, 2 and 3
        // gives 1 | 4 | 8 = 13.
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
        // Index -1 ends the loop; any index outside 0 to 9 throws UnknownFieldException with that index.
        while (shouldDecode) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    id = beginStructure.decodeIntElement(descriptor, 0);
                    mask = mask | 1;
                    break;
                case 1:
                    incrementalId = beginStructure.decodeIntElement(descriptor, 1);
                    mask = mask | 2;
                    break;
                case 2:
                    name = beginStructure.decodeStringElement(descriptor, 2);
                    mask = mask | 4;
                    break;
                case 3:
                    thumbnail = beginStructure.decodeStringElement(descriptor, 3);
                    mask = mask | 8;
                    break;
                case 4:
                    // The previous value is passed in, so a repeated element is decoded with the
                    // earlier result available.
                    initPrompt = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, initPrompt);
                    mask = mask | 16;
                    break;
                case 5:
                    negInitPrompt = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, negInitPrompt);
                    mask = mask | 32;
                    break;
                case 6:
                    isPremium = beginStructure.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, isPremium);
                    mask = mask | 64;
                    break;
                case 7:
                    selected = beginStructure.decodeBooleanElement(descriptor, 7);
                    mask = mask | 128;
                    break;
                case 8:
                    isFavourite = beginStructure.decodeBooleanElement(descriptor, 8);
                    mask = mask | 256;
                    break;
                case 9:
                    createdAt = beginStructure.decodeLongElement(descriptor, 9);
                    mask = mask | 512;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Ends the structure only after the loop sees -1; an exception inside the loop skips this
        // call.
        beginStructure.endStructure(descriptor);
        // The casts match childSerializers: indexes 4 and 5 decode Strings and index 6 decodes a
        // Boolean, and any of them may stay null.
        return new Style(mask, id, incrementalId, name, thumbnail, (String) initPrompt, (String) negInitPrompt, (Boolean) isPremium, selected, isFavourite, createdAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks, so a non-Style value throws ClassCastException.
        Style style = (Style) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(style, "value");
        PluginGeneratedSerialDescriptor descriptor = StyleSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The encoder's structure must be a CompositeEncoder, or this cast throws ClassCastException.
        CompositeEncoder compositeInput = (CompositeEncoder) beginStructure;
        // The four required elements are always written, in index order.
        compositeInput.encodeIntElement(descriptor, 0, style.id);
        compositeInput.encodeIntElement(descriptor, 1, style.incrementalId);
        compositeInput.encodeStringElement(descriptor, 2, style.name);
        compositeInput.encodeStringElement(descriptor, 3, style.thumbnail);
        // Optional elements are written only when compositeInput.shouldEncodeElementDefault is true or the
        // value differs from null, false or 0.
        if (compositeInput.shouldEncodeElementDefault(descriptor, 4) || style.initPrompt != null) {
            compositeInput.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, style.initPrompt);
        }
        if (compositeInput.shouldEncodeElementDefault(descriptor, 5) || style.negInitPrompt != null) {
            compositeInput.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, style.negInitPrompt);
        }
        // A null isPremium differs from FALSE and is therefore written as null, while FALSE is
        // omitted unless the encoder asks for defaults.
        if (compositeInput.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(style.isPremium, Boolean.FALSE)) {
            compositeInput.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, style.isPremium);
        }
        if (compositeInput.shouldEncodeElementDefault(descriptor, 7) || style.selected) {
            compositeInput.encodeBooleanElement(descriptor, 7, style.selected);
        }
        if (compositeInput.shouldEncodeElementDefault(descriptor, 8) || style.isFavourite) {
            compositeInput.encodeBooleanElement(descriptor, 8, style.isFavourite);
        }
        // A createdAt of 0 is left out, matching the 0L a decoder starts from when index 9 is
        // absent.
        if (compositeInput.shouldEncodeElementDefault(descriptor, 9) || style.createdAt != 0) {
            compositeInput.encodeLongElement(descriptor, 9, style.createdAt);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
