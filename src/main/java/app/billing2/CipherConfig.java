/*
 * Value holder for a cipher setup: the Context plus algorithm, transformation, iv, key and size.
 * Equality, hashing and the text form all cover these six fields.
 */
package app.billing2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CipherConfig {
    public final String algorithm;
    public final Context context;
    public final String iv;
    public final String key;
    public final int size;
    public final String transformation;

    public CipherConfig(Context context, String algorithm, String transformation, String iv, String key, int size) {
        // Only context is null-checked here. The other strings may be null, but hashCode then
        // throws NullPointerException if key is null.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.algorithm = algorithm;
        this.size = size;
        this.transformation = transformation;
        this.iv = iv;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CipherConfig)) {
            return false;
        }
        CipherConfig cipherConfig = (CipherConfig) obj;
        // Context takes part in the comparison, so the same settings held for two Context objects
        // count as equal only when those contexts are equal.
        return Intrinsics.areEqual(this.context, cipherConfig.context) && Intrinsics.areEqual(this.algorithm, cipherConfig.algorithm) && this.size == cipherConfig.size && Intrinsics.areEqual(this.transformation, cipherConfig.transformation) && Intrinsics.areEqual(this.iv, cipherConfig.iv) && Intrinsics.areEqual(this.key, cipherConfig.key);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order context, algorithm, size, transformation, iv, key. It
        // starts from context's hash times 31 and adds key's hash last.
        return this.key.hashCode() + q.d_2.q(this.iv, q.d_2.q(this.transformation, (q.d_2.q(this.algorithm, this.context.hashCode() * 31, 31) + this.size) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CipherConfig(context=");
        sb.append(this.context);
        sb.append(", algorithm=");
        sb.append(this.algorithm);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", transformation=");
        sb.append(this.transformation);
        sb.append(", iv=");
        sb.append(this.iv);
        sb.append(", key=");
        // The text form prints all six fields, iv and key included.
        return unnamed.a_2.s(sb, this.key, ")");
    }
}
