package com.prinolix.avatar_me.data.models;

import android.support.v4.media.a_2;

import checks.ObjectChecks;

import json.JsonModel;
import json.JsonName;

import serial.SerializedKey;

import text.StringBuilders;

@JsonModel(generateAdapter = true)
public final class Uuid {
    /**
     * Both serializers use the key uuid; keep this and the constructor's JsonName in step.
     */
    @SerializedKey("uuid")
    public final String uuid;

    public Uuid(@JsonName(name = "uuid") String uuid) {
        this.uuid = uuid;
    }

    public final Uuid copy(@JsonName(name = "uuid") String uuid) {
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
        return ObjectChecks.areEqual(this.uuid, other.uuid);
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
