package com.prinolix.avatar_me.data.models;

import android.support.v4.media.a_2;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

import text.StringBuilders;

@JsonClass(generateAdapter = true)
public final class Uuid {
    /**
     * Both serializers use the key uuid; keep this and the constructor's Json name in step.
     */
    @SerializedName("uuid")
    public final String uuid;

    public Uuid(@Json(name = "uuid") String uuid) {
        this.uuid = uuid;
    }

    public final Uuid copy(@Json(name = "uuid") String uuid) {
        return new Uuid(uuid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        return Intrinsics.areEqual(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        // uuid must be non-null to hash; equals alone tolerates null.
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(a_2.k("Uuid(uuid="), this.uuid, ')');
    }
}
