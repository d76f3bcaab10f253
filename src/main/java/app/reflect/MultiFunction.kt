/*
 * Holds small function values for character access, event ordering, equality and serializer
 * lookup. The file-wide suppression lets it call kotlinx.serialization internals such as
 * parametrizedSerializerOrNull and serializersForParameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import analytics.AnalyticsEvent2
import analytics.AnalyticsEventOrder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import text.TextSource
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal val charAt: (TextSource, Int) -> Any =
    { m, i -> m.text[i] }

internal val compare: (AnalyticsEvent2, AnalyticsEvent2) -> Int =
    { p, q -> AnalyticsEventOrder.compare(p, q) ?: 0 }

internal val equal: (Any?, Any?) -> Boolean =
    { a, b -> a == b }

internal val createTypeNonNull: (KClass<Any>, List<KType>) -> KSerializer<out Any>? =
    { c, p -> c.parametrizedSerializerOrNull(p, EmptySerializersModule().serializersForParameters(p, true)!!) }

internal val createTypeNullable: (KClass<Any>, List<KType>) -> KSerializer<*>? =
    { c, p -> c.parametrizedSerializerOrNull(p, EmptySerializersModule().serializersForParameters(p, true)!!)?.nullable }
