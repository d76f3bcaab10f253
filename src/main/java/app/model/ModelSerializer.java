/*
 * Converts Model to and from kotlinx.serialization formats through a twelve-element descriptor in
 * which every element is optional. deserialize reads elements in decoder order, records each in a
 * bit mask and passes everything to Model's mask constructor, which fills defaults for unset bits.
 * serialize skips any element equal to that same default unless the format asks for defaults.
 * Decoding the output therefore restores each omitted field to the value it had. The descriptor's
 * serial names, not the Java field names, are the keys seen in encoded data.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ModelSerializer implements GeneratedSerializer {
    public static final ModelSerializer INSTANCE = new ModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Several serial names differ from field names. model_id feeds id, while the key id feeds
        // uniqueId. thumb, hdr_toggle, unclip and steps_enabled map to thumbnail, hdrToggleEnable,
        // unclipEnabled and stepsEnabled. The true flag marks each element optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.Model", INSTANCE, 12);
        serialDescriptor.addElement("model_id", true);
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("thumb", true);
        serialDescriptor.addElement("isPremium", true);
        serialDescriptor.addElement("hdr_toggle", true);
        serialDescriptor.addElement("unclip", true);
        serialDescriptor.addElement("steps_enabled", true);
        serialDescriptor.addElement("variateEnabled", true);
        serialDescriptor.addElement("generationLimit", true);
        serialDescriptor.addElement("nonPremGenerationLimit", true);
        serialDescriptor.addElement("isGenerationAllowed", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Elements 4 and 5 use nullable wrappers so that an explicit null can be decoded and
        // encoded; all other elements are non-null.
        KSerializer nullablePremium = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        KSerializer nullableHdr = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array positions must match descriptor indices 0 to 11 exactly, or elements would be read
        // with the wrong serializer.
        return new KSerializer[]{intSerializer, intSerializer, stringSerializer, stringSerializer, nullablePremium, nullableHdr, booleanSerializer, booleanSerializer, booleanSerializer, intSerializer, intSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Loop flag, cleared when decodeElementIndex returns -1 (DECODE_DONE).
        int reading = 1;
        // bit i is set once element i has been read
        int seenMask = 0;
        // These locals are placeholders. Model's constructor uses a value only when the matching
        // mask bit is set.
        Boolean isPremium = null;
        Boolean hdrToggleEnable = null;
        String name = null;
        String thumbnail = null;
        boolean unclipEnabled = false;
        int id = 0;
        int uniqueId = 0;
        int generationLimit = 0;
        boolean stepsEnabled = false;
        boolean variateEnabled = false;
        boolean isGenerationAllowed = false;
        int nonPremGenerationLimit = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = input.decodeIntElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    uniqueId = input.decodeIntElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    name = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    thumbnail = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    // The previously decoded value is passed in as the old value, and the result
                    // may be null. If the key repeats, the last occurrence wins.
                    isPremium = (Boolean) input.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, isPremium);
                    seenMask |= 16;
                    break;
                case 5:
                    hdrToggleEnable = (Boolean) input.decodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, hdrToggleEnable);
                    seenMask |= 32;
                    break;
                case 6:
                    unclipEnabled = input.decodeBooleanElement(desc, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    stepsEnabled = input.decodeBooleanElement(desc, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    variateEnabled = input.decodeBooleanElement(desc, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    generationLimit = input.decodeIntElement(desc, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    nonPremGenerationLimit = input.decodeIntElement(desc, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    isGenerationAllowed = input.decodeBooleanElement(desc, 11);
                    seenMask |= 2048;
                    break;
                default:
                    // An index outside 0 to 11 means an element the descriptor does not declare,
                    // so decoding fails.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // All defaults are applied inside this constructor, after endStructure has consumed the
        // whole structure.
        return new Model(seenMask, id, uniqueId, name, thumbnail, isPremium, hdrToggleEnable, unclipEnabled, stepsEnabled, variateEnabled, generationLimit, nonPremGenerationLimit, isGenerationAllowed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Model model = (Model) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // each element is written only when it differs from its default or defaults are encoded
        boolean forceId = output.shouldEncodeElementDefault(desc, 0);
        int id = model.id;
        // Default 0 is skipped. For example, id 7 is written under model_id with value 7, while id
        // 0 produces nothing unless defaults are encoded.
        if (forceId || id != 0) {
            ((CompositeEncoder) output).encodeIntElement(desc, 0, id);
        }
        boolean forceUniqueId = output.shouldEncodeElementDefault(desc, 1);
        int uniqueId = model.uniqueId;
        if (forceUniqueId || uniqueId != 0) {
            ((CompositeEncoder) output).encodeIntElement(desc, 1, uniqueId);
        }
        boolean forceName = output.shouldEncodeElementDefault(desc, 2);
        String name = model.name;
        // The empty string is the default for name and thumbnail, so only non-empty values are
        // written.
        if (forceName || !Intrinsics.areEqual(name, "")) {
            ((CompositeEncoder) output).encodeStringElement(desc, 2, name);
        }
        boolean forceThumbnail = output.shouldEncodeElementDefault(desc, 3);
        String thumbnail = model.thumbnail;
        if (forceThumbnail || !Intrinsics.areEqual(thumbnail, "")) {
            ((CompositeEncoder) output).encodeStringElement(desc, 3, thumbnail);
        }
        boolean forcePremium = output.shouldEncodeElementDefault(desc, 4);
        Boolean isPremium = model.isPremium;
        // Only FALSE counts as the default. A null isPremium is written as an explicit null, so it
        // decodes back to null rather than FALSE; the same holds for hdrToggleEnable below.
        if (forcePremium || !Intrinsics.areEqual(isPremium, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, isPremium);
        }
        boolean forceHdr = output.shouldEncodeElementDefault(desc, 5);
        Boolean hdrToggleEnable = model.hdrToggleEnable;
        if (forceHdr || !Intrinsics.areEqual(hdrToggleEnable, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, hdrToggleEnable);
        }
        boolean forceUnclip = output.shouldEncodeElementDefault(desc, 6);
        boolean unclipEnabled = model.unclipEnabled;
        // unclipEnabled and stepsEnabled default to false, so they are written only when true.
        if (forceUnclip || unclipEnabled) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 6, unclipEnabled);
        }
        boolean forceSteps = output.shouldEncodeElementDefault(desc, 7);
        boolean stepsEnabled = model.stepsEnabled;
        if (forceSteps || stepsEnabled) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 7, stepsEnabled);
        }
        boolean forceVariate = output.shouldEncodeElementDefault(desc, 8);
        boolean variateEnabled = model.variateEnabled;
        // The check is inverted because variateEnabled defaults to true: only false is written.
        if (forceVariate || !variateEnabled) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 8, variateEnabled);
        }
        boolean forceLimit = output.shouldEncodeElementDefault(desc, 9);
        int generationLimit = model.generationLimit;
        // -1 is the default for both limits, so any other value is written and -1 is skipped.
        if (forceLimit || generationLimit != -1) {
            ((CompositeEncoder) output).encodeIntElement(desc, 9, generationLimit);
        }
        boolean forceNonPremLimit = output.shouldEncodeElementDefault(desc, 10);
        int nonPremGenerationLimit = model.nonPremGenerationLimit;
        if (forceNonPremLimit || nonPremGenerationLimit != -1) {
            ((CompositeEncoder) output).encodeIntElement(desc, 10, nonPremGenerationLimit);
        }
        boolean forceAllowed = output.shouldEncodeElementDefault(desc, 11);
        boolean isGenerationAllowed = model.isGenerationAllowed;
        // isGenerationAllowed defaults to true, so only a false value reaches the output.
        if (forceAllowed || !isGenerationAllowed) {
            ((CompositeEncoder) output).encodeBooleanElement(desc, 11, isGenerationAllowed);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Model has no type parameters, so this returns the shared empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
