/*
 * Base for protocol-buffer value adapters: each pairs a wire type with a Java type, and subclasses
 * supply reading, sizing and writing. decode wraps bytes in a buffer and reader; encodeWithTag
 * writes the field key, a length prefix for wire type 3, then the value. asRepeated builds one
 * repeated adapter lazily and caches it.
 */
package analytics;

import codec.ProtoWriter;
import support.ComposableArgs;

public abstract class ProtoAdapter {
    public static final BuiltInAdapter BOOL = new BuiltInAdapter(1, Boolean.class, 4);
    public static final BuiltInAdapter INT32 = new BuiltInAdapter(1, Integer.class, 5);
    public static final BuiltInAdapter ENUM = new BuiltInAdapter(4, Integer.class, 8);
    public static final BuiltInAdapter INT64 = new BuiltInAdapter(1, Long.class, 9);
    public static final BuiltInAdapter UINT64 = new BuiltInAdapter(1, Long.class, 10);
    public static final BuiltInAdapter SINT64 = new BuiltInAdapter(2, Long.class, 12);
    public static final BuiltInAdapter DOUBLE = new BuiltInAdapter(2, Double.class, 1);
    public static final BuiltInAdapter STRING = new BuiltInAdapter(3, String.class, 2);
    public static final BuiltInAdapter MESSAGE = new BuiltInAdapter(3, ByteString.class, 3);
    public RepeatedAdapter repeatedAdapter;
    public final Class javaType;
    public final int wireType;

    public ProtoAdapter(int wireType, Class<?> javaType) {
        this.wireType = wireType;
        this.javaType = javaType;
    }

    /**
     * Key bits 0 size the same as the real wire bits, since the low three bits never change a
     * varint's length. Example: tag 1, encodedSize 3, wire type 3 gives 3 + 1 prefix + 1 key byte
     * = 5.
     */
    public int computeSizeWithTag(int tag, Object value) {
        int encodedSize = encodedSize(value);
        // Length-delimited values carry a length prefix.
        if (this.wireType == 3) {
            encodedSize += ProtoWriter.varintSize(encodedSize);
        }
        return ProtoWriter.varintSize((tag << 3) | 0) + encodedSize;
    }

    public abstract Object read(ProtoReader protoReader);

    public final Object decode(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("bytes == null");
        }
        Buffer buffer = new Buffer();
        buffer.writeBytes(bytes.length, bytes);
        return read(new ProtoReader(buffer));
    }

    public final ProtoAdapter asRepeated() {
        RepeatedAdapter repeated = this.repeatedAdapter;
        if (repeated == null) {
            // Cached after the first call, so later asRepeated calls return this same instance.
            repeated = new RepeatedAdapter(this, this.wireType);
            this.repeatedAdapter = repeated;
        }
        return repeated;
    }

    public final void encode(ByteSink sink, Object value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Writes the bare value with no tag or length prefix.
        writeValue(new ProtoWriter(sink, 5), value);
    }

    public void encodeWithTag(ProtoWriter writer, int tag, Object value) {
        int wireType = this.wireType;
        writer.writeVarint((tag << 3) | ComposableArgs.wireTypeBits(wireType));
        if (wireType == 3) {
            // The prefix comes from encodedSize before writeValue runs, so both must agree on the
            // byte count.
            writer.writeVarint(encodedSize(value));
        }
        writeValue(writer, value);
    }

    public abstract int encodedSize(Object value);

    public abstract void writeValue(ProtoWriter writer, Object value);
}
