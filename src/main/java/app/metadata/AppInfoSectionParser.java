/*
 * Turns one section into Metadata holding AppInfoTable entries. After the first-byte check, the
 * section length bounds an outer loop of entries. Each entry has a control code and a loop of
 * tagged descriptors: a tag 2 descriptor of type 3 supplies a prefix, and a tag 21 descriptor
 * supplies a suffix. Only entries that have both become an AppInfoTable, built from the control
 * code and the prefix followed by the suffix. Null is returned for any other first byte or when no
 * entry qualifies.
 */
package app.metadata;

import b9.c0_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import analytics.v0_2;

import o9.b_2;

import zc.e_2;

public final class AppInfoSectionParser extends v0_2 {

    @Override // mi.v0_2
    public final Metadata g(b_2 inputBuffer, ByteBuffer buffer) {
        byte b = buffer.get();
        // not an application information section
        if (b != 116) {
            return null;
        }
        c0_2 bitReader = new c0_2(buffer.array(), buffer.limit());
        bitReader.s(12);
        int sectionLength = bitReader.i(12);
        // The outer loop stops 4 short of the declared length; for example, f() of 3 and a
        // sectionLength of 40 give 39.
        int sectionEnd = bitReader.f() + sectionLength + (-4);
        bitReader.s(44);
        int skipLength = bitReader.i(12);
        bitReader.t(skipLength);
        bitReader.s(16);
        ArrayList arrayList = new ArrayList();
        while (bitReader.f() < sectionEnd) {
            bitReader.s(48);
            int controlCode = bitReader.i(8);
            bitReader.s(4);
            int loopLength = bitReader.i(12);
            int loopEnd = bitReader.f() + loopLength;
            // Both are reset for each entry, so strings never carry over to the next control code.
            String prefix = null;
            String suffix = null;
            while (bitReader.f() < loopEnd) {
                int tag = bitReader.i(8);
                int length = bitReader.i(8);
                int end = bitReader.f() + length;
                if (tag == 2) {
                    int type = bitReader.i(16);
                    bitReader.s(8);
                    // A type 3 descriptor may hold several prefixes; each one overwrites prefix,
                    // so the last one read is used.
                    if (type == 3) {
                        while (bitReader.f() < end) {
                            int prefixLength = bitReader.i(8);
                            Charset charset = e_2.a;
                            byte[] prefixBytes = new byte[prefixLength];
                            bitReader.k(prefixBytes, prefixLength);
                            prefix = new String(prefixBytes, charset);
                            int entryCount = bitReader.i(8);
                            for (int n = 0; n < entryCount; n++) {
                                bitReader.t(bitReader.i(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    Charset charset2 = e_2.a;
                    byte[] suffixBytes = new byte[length];
                    bitReader.k(suffixBytes, length);
                    suffix = new String(suffixBytes, charset2);
                }
                // The next descriptor starts from end, which comes from the declared length, no
                // matter what the branch above consumed; unknown tags read nothing.
                bitReader.p(end * 8);
            }
            bitReader.p(loopEnd * 8);
            if (prefix != null && suffix != null) {
                arrayList.add(new AppInfoTable(controlCode, prefix.concat(suffix)));
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
