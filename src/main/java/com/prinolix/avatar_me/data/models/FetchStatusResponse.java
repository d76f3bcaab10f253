package com.prinolix.avatar_me.data.models;

import kotlin.jvm.internal.Intrinsics;

import enums.AvatarStatus;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class FetchStatusResponse {
    public final AvatarStatus status;

    public final Integer queueIndex;

    public final String message;

    public FetchStatusResponse(@Json(name = "status") AvatarStatus status, @Json(name = "message") String message,
            @Json(name = "queue_index") Integer queueIndex) {
        this.status = status;
        this.message = message;
        this.queueIndex = queueIndex;
    }

    /**
     * Replaces all three fields; no value is carried over from this instance.
     */
    public final FetchStatusResponse copy(@Json(name = "status") AvatarStatus status,
            @Json(name = "message") String message, @Json(name = "queue_index") Integer queueIndex) {
        return new FetchStatusResponse(status, message, queueIndex);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchStatusResponse)) {
            return false;
        }
        FetchStatusResponse fetchStatusResponse = (FetchStatusResponse) obj;
        // Enum constants are singletons, so an identity comparison is enough.
        if (this.status != fetchStatusResponse.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, fetchStatusResponse.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queueIndex, fetchStatusResponse.queueIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual combine with multiplier 31. With message null and queueIndex 3, the
        // result is 961*h(status) + 3. Enum hashes are identity-based, so never persist this
        // value.
        int statusHash = this.status.hashCode() * 31;
        String message = this.message;
        int messageHash = (statusHash + (message == null ? 0 : message.hashCode())) * 31;
        Integer queueIndex = this.queueIndex;
        return messageHash + (queueIndex != null ? queueIndex.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.k("FetchStatusResponse(status=");
        sb.append(this.status);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", queueIndex=");
        sb.append(this.queueIndex);
        sb.append(')');
        return sb.toString();
    }
}
