package com.prinolix.avatar_me.data.models;

import enums.AvatarStatus;

import java.util.NoSuchElementException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class AvatarStatusNetworkTypeAdapter {
    @ToJson
    public final int toJson(AvatarStatus status) {
        // A null status throws NullPointerException here.
        return status.code;
    }

    @FromJson
    public final AvatarStatus fromJson(int value) {
        AvatarStatus obj;
        AvatarStatus[] statuses = AvatarStatus.values();
        int length = statuses.length;
        int i = 0;
        // Find the first status whose network code matches
        while (true)
            if (i >= length) {
                obj = null;
                break;
            } else {
                obj = statuses[i];
                if (obj.code == value)
                    break;
                else
                    i++;
            }
        // An unknown code throws instead of mapping to null.
        if (obj != null) return obj;
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
