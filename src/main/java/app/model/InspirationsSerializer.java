/*
 * Converts Inspirations to and from kotlinx.serialization encoders and decoders through a
 * seven-element descriptor whose keys follow the field order. deserialize accepts elements in
 * whatever order the decoder reports them and sets one bit in seenMask per element. It then passes
 * everything to the Inspirations constructor, which enforces the six required fields. serialize
 * always writes those six fields and writes selected only when needed.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class InspirationsSerializer implements GeneratedSerializer {
	public static final InspirationsSerializer INSTANCE = new InspirationsSerializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	static {
		// Element order fixes the indices used by every method below. Only selected, at index 6,
		// is marked optional, which matches the constructor requiring bits 1 through 32.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garrinix.entities.model.Inspirations", INSTANCE, 7);
		serialDescriptor.addElement("inspiration_id", false);
		serialDescriptor.addElement("prompt", false);
		serialDescriptor.addElement("inspiration_thumb", false);
		serialDescriptor.addElement("style_id", false);
		serialDescriptor.addElement("aspect_ratio", false);
		serialDescriptor.addElement("seed", false);
		serialDescriptor.addElement("selected", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Entry i is the serializer for element i, so the array must stay aligned with the
		// descriptor's order.
		KSerializer[] serializers = new KSerializer[7];
		IntSerializer intSerializer = IntSerializer.INSTANCE;
		serializers[0] = intSerializer;
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		serializers[1] = stringSerializer;
		serializers[2] = stringSerializer;
		serializers[3] = intSerializer;
		serializers[4] = stringSerializer;
		serializers[5] = LongSerializer.INSTANCE;
		serializers[6] = BooleanSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder input = decoder.beginStructure(serialDescriptor);
		input.decodeSequentially();
		// Each local starts at zero, false or null. A field absent from the input keeps that
		// value, and its clear bit in seenMask tells the constructor it was not read.
		int seenMask = 0;
		int id = 0;
		int styleId = 0;
		boolean selected = false;
		String prompt = null;
		String thumbnail = null;
		String aspectRatio = null;
		long seed = 0L;
		boolean decoding = true;
		while (decoding) {
			// decodeElementIndex returns -1 when no elements remain, which ends the loop.
			int index = input.decodeElementIndex(serialDescriptor);
			switch (index) {
				case -1:
					decoding = false;
					break;
				case 0:
					id = input.decodeIntElement(serialDescriptor, 0);
					// Each bit is 1 << index, so index 5 sets 32 and index 6 sets 64.
					seenMask |= 1;
					break;
				case 1:
					prompt = input.decodeStringElement(serialDescriptor, 1);
					seenMask |= 2;
					break;
				case 2:
					thumbnail = input.decodeStringElement(serialDescriptor, 2);
					seenMask |= 4;
					break;
				case 3:
					styleId = input.decodeIntElement(serialDescriptor, 3);
					seenMask |= 8;
					break;
				case 4:
					aspectRatio = input.decodeStringElement(serialDescriptor, 4);
					seenMask |= 16;
					break;
				case 5:
					seed = input.decodeLongElement(serialDescriptor, 5);
					seenMask |= 32;
					break;
				case 6:
					selected = input.decodeBooleanElement(serialDescriptor, 6);
					seenMask |= 64;
					break;
				// Any index outside 0–6 throws UnknownFieldException.
				default:
					throw new UnknownFieldException(index);
			}
		}
		// The structure is closed before construction, so a missing-field failure comes only after
		// the whole input has been read.
		input.endStructure(serialDescriptor);
		return new Inspirations(seenMask, id, prompt, thumbnail, styleId, aspectRatio, seed, selected);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		Inspirations inspirations = (Inspirations) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(inspirations, "value");
		PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		CompositeEncoder writer = (CompositeEncoder) output;
		writer.encodeIntElement(serialDescriptor, 0, inspirations.id);
		writer.encodeStringElement(serialDescriptor, 1, inspirations.prompt);
		writer.encodeStringElement(serialDescriptor, 2, inspirations.thumbnail);
		writer.encodeIntElement(serialDescriptor, 3, inspirations.styleId);
		writer.encodeStringElement(serialDescriptor, 4, inspirations.aspectRatio);
		writer.encodeLongElement(serialDescriptor, 5, inspirations.seed);
		// Example: with selected false and defaults not encoded, the key is skipped. Decoding then
		// leaves bit 64 clear and restores false, so the value survives the round trip.
		boolean encodeDefaults = writer.shouldEncodeElementDefault(serialDescriptor, 6);
		boolean selected = inspirations.selected;
		if (encodeDefaults || selected) {
			writer.encodeBooleanElement(serialDescriptor, 6, selected);
		}
		output.endStructure(serialDescriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		// The class has no type parameters, so the array is empty.
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
}
