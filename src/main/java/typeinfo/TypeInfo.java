/*
 * Value object describing a type at runtime through its KClass, a Java reflection Type and an
 * optional Kotlin KType. Equality, hashing and text output all cover the three fields together.
 */
package typeinfo;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeInfo {
    public final KClass type;
    public final Type reifiedType;
    public final KType kotlinType;

    /**
     * Only type is required to be non-null; a null argument fails immediately.
     */
    public TypeInfo(Type reifiedType, KClass type, KType kotlinType) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeInfo)) {
            return false;
        }
        TypeInfo typeInfo = (TypeInfo) other;
        // Two instances are equal only when all three fields are equal, null-aware via areEqual.
        if (!Intrinsics.areEqual(this.type, typeInfo.type) || !Intrinsics.areEqual(this.reifiedType, typeInfo.reifiedType) || !Intrinsics.areEqual(this.kotlinType, typeInfo.kotlinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for hashes 1 and 2 with a null kotlinType,
        // (1*31+2)*31 + 0 = 1023.
        int hashCode = ((this.type.hashCode() * 31) + this.reifiedType.hashCode()) * 31;
        KType kotlinType = this.kotlinType;
        // A null kotlinType contributes 0, matching equals treating two nulls as equal.
        return hashCode + (kotlinType == null ? 0 : kotlinType.hashCode());
    }

    @Override
    public final String toString() {
        return "TypeInfo(type=" + this.type + ", reifiedType=" + this.reifiedType + ", kotlinType=" + this.kotlinType + ')';
    }
}
