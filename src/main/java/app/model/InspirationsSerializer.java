package app.model;

import pq.f1_2;
import pq.m0_2;
import pq.r1_2;
import pq.s0_2;

/**
 * Handles Inspirations as seven elements, indices 0–6 in the order declared below.
 * childSerializers, deserialize and serialize all depend on that order.
 */
public final class InspirationsSerializer implements pq.f0_2 {
	public static final InspirationsSerializer INSTANCE = new InspirationsSerializer();
	public static final f1_2 descriptor;

	static {
		f1_2 serialDescriptor = new f1_2("com.garrinix.entities.model.Inspirations", INSTANCE, 7);
		serialDescriptor.j("inspiration_id", false);
		serialDescriptor.j("prompt", false);
		serialDescriptor.j("inspiration_thumb", false);
		serialDescriptor.j("style_id", false);
		serialDescriptor.j("aspect_ratio", false);
		serialDescriptor.j("seed", false);
		// Only selected is flagged true, and it is the one field Inspirations fills with a default
		// when absent.
		serialDescriptor.j("selected", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final mq.b_2[] childSerializers() {
		mq.b_2[] serializers = new mq.b_2[7];
		m0_2 intSerializer = m0_2.a;
		serializers[0] = intSerializer;
		r1_2 stringSerializer = r1_2.a;
		serializers[1] = stringSerializer;
		serializers[2] = stringSerializer;
		serializers[3] = intSerializer;
		serializers[4] = stringSerializer;
		serializers[5] = s0_2.a;
		serializers[6] = pq.g_2.a;
		return serializers;
	}

	@Override
	public final Object deserialize(oq.c_2 decoder) {
		bd.b_2.A(decoder, "decoder");
		f1_2 serialDescriptor = descriptor;
		oq.a_2 input = decoder.a(serialDescriptor);
		input.n();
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
			// Each index k sets bit 1 << k, and a repeated key overwrites the earlier value. Input
			// without seed ends with seenMask 95, and 95 & 63 = 31 fails the check in
			// Inspirations.
			int index = input.x(serialDescriptor);
			switch (index) {
				case -1:
					decoding = false;
					break;
				case 0:
					id = input.o(serialDescriptor, 0);
					seenMask |= 1;
					break;
				case 1:
					prompt = input.A(serialDescriptor, 1);
					seenMask |= 2;
					break;
				case 2:
					thumbnail = input.A(serialDescriptor, 2);
					seenMask |= 4;
					break;
				case 3:
					styleId = input.o(serialDescriptor, 3);
					seenMask |= 8;
					break;
				case 4:
					aspectRatio = input.A(serialDescriptor, 4);
					seenMask |= 16;
					break;
				case 5:
					seed = input.f(serialDescriptor, 5);
					seenMask |= 32;
					break;
				case 6:
					selected = input.B(serialDescriptor, 6);
					seenMask |= 64;
					break;
				// Any index outside 0–6 throws mq.l_2.
				default:
					throw new mq.l_2(index);
			}
		}
		input.b(serialDescriptor);
		return new Inspirations(seenMask, id, prompt, thumbnail, styleId, aspectRatio, seed, selected);
	}

	@Override
	public final nq.g_2 getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(oq.d_2 encoder, Object obj) {
		Inspirations inspirations = (Inspirations) obj;
		bd.b_2.A(encoder, "encoder");
		bd.b_2.A(inspirations, "value");
		f1_2 serialDescriptor = descriptor;
		oq.b_2 output = encoder.a(serialDescriptor);
		qd.h_2 writer = (qd.h_2) output;
		writer.z(0, inspirations.id, serialDescriptor);
		writer.C(serialDescriptor, 1, inspirations.prompt);
		writer.C(serialDescriptor, 2, inspirations.thumbnail);
		writer.z(3, inspirations.styleId, serialDescriptor);
		writer.C(serialDescriptor, 4, inspirations.aspectRatio);
		writer.A(serialDescriptor, 5, inspirations.seed);
		boolean encodeDefaults = writer.e(serialDescriptor);
		boolean selected = inspirations.selected;
		// A false selected is left out unless encodeDefaults is set. Decoding restores an absent
		// selected as false, so the round trip still holds.
		if (encodeDefaults || selected) {
			writer.w(serialDescriptor, 6, selected);
		}
		output.b(serialDescriptor);
	}

	@Override
	public final mq.b_2[] typeParametersSerializers() {
		return tr.f_2.d;
	}
}
