/*
 * Holds five maps that all start as the single EmptyMapHolder.EMPTY instance, so they share one
 * object. findSerializer checks both arguments with b_2.A, looks up serializerMap by class, and
 * passes the result to ComposeHelpers.consume without returning it.
 */
package app.serialization;

import bd.b_2;

import collections.EmptyMapHolder;

import compose.ComposeHelpers;

import java.util.List;
import java.util.Map;

import reflect.signatures.d_2;

public final class SerializerCache {
    public final Map serializerMap;
    public final Map contextualMap;
    public final Map polymorphicMap;
    public final Map primitiveMap;
    public final Map builtinMap;

    public SerializerCache() {
        // Initialize empty maps
        EmptyMapHolder emptyMap = EmptyMapHolder.EMPTY;

        this.serializerMap = emptyMap;
        this.contextualMap = emptyMap;
        this.polymorphicMap = emptyMap;
        this.primitiveMap = emptyMap;
        this.builtinMap = emptyMap;
    }

    public final void findSerializer(d_2 kClass, List typeArgumentsSerializers) {
        // Both arguments are checked by name before any lookup. typeArgumentsSerializers is only
        // checked and plays no part in the lookup.
        b_2.A(kClass, "kClass");
        b_2.A(typeArgumentsSerializers, "typeArgumentsSerializers");

        // The key is the d_2 instance itself. The value, which Map.get gives as null for a missing
        // key, goes only to ComposeHelpers.consume.
        Object serializer = serializerMap.get(kClass);
        ComposeHelpers.consume(serializer);
    }
}
