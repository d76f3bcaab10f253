/*
 * Packs many single-argument functions into one class. invoke switches on id, casts the argument
 * to the type that branch expects, and then transforms it, configures a builder in place, or
 * ignores it. The companion holds one shared instance per id from 0 to 29 except 2, for use
 * wherever a (Any?) -> Any? is wanted. A casting branch given the wrong type throws
 * ClassCastException; id 10 checks with is instead.
 */
package net.dortavo

import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import jsonsupport.Json
import kotlin.jvm.internal.Lambda
import mapping.ClassMapper
import maps.Key
import maps.KeyValue
import model.NamedValue
import reflection.ClassResolver
import reflection.ClassWrapperA
import reflection.ClassWrapperB
import reflection.SignatureMapper
import reflection.TypeMapper
import rendering.DescriptorRenderer
import support.keyOf
import typed.TypedDescriptor
import types.TypeInfo
import writerconfig.WriterConfig

/**
 * Single-argument lambdas that share one class and are told apart by [id].
 */
class LambdaDispatcher(@JvmField val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Ids 0, 9, 11 and 12 ignore the argument and return Unit, 18 and 19 return null, and 21
        // returns a new empty ConcurrentHashMap on each call. Any id above 28 falls through to
        // else.
        return when(id) {
            0     -> kotlin.Unit
            (  1) -> (value as NamedValue).value.toString()
            (  2) -> {
                (value as Json.Builder).run {
                    // Id 2 mutates the caller's builder and returns Unit, so it serves as a
                    // configuration block.
                    prettyPrint = false
                    isLenient = false
                    ignoreUnknownKeys = true
                    useArrayPolymorphism = false
                }

                kotlin.Unit
            }

            (  3) -> {
                val (key, pairValue) = value as Pair<String, *>

                // A null second element yields the key alone: ("a", 1) gives "a=1" and ("a", null)
                // gives "a".
                pairValue?.let { "$key=$it" } ?: key
            }

            (  4) -> (value as kotlin.CharSequence).toString()
            (  5) -> (value as Pair<String, *>).first.length
            (  6) -> (value as kotlin.Number).toInt() shl 3
            (  7) -> (value as kotlin.CharSequence).length
            (  8) -> (value as TypeInfo).name.length
            (  9) -> kotlin.Unit
            ( 10) -> kotlin.Unit.also {
                // Any other argument, null included, is left alone, and Unit is still returned.
                if(value is WriterConfig.Builder)
                    value.omitEmptyArrays = true
            }

            ( 11) -> kotlin.Unit
            ( 12) -> kotlin.Unit
            ( 13) -> {
                (value as Json.Builder).run {
                    // Unlike id 2, this also sets unquoted, encodeDefaults and
                    // allowSpecialFloatingPointValues, turns prettyPrint on, and leaves isLenient
                    // unchanged.
                    unquoted = true
                    prettyPrint = true
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                    allowSpecialFloatingPointValues = false
                    useArrayPolymorphism = false
                }

                kotlin.Unit
            }

            ( 14) -> {
                val entry = value as kotlin.collections.Map.Entry<*, *>

                // Id 14 unwraps a Key map key to its text and keeps the value, and id 15 below
                // wraps a String key with keyOf. Ids 16 and 17 do the same on bare keys.
                KeyValue((entry.key as Key).text, entry.value)
            }

            ( 15) -> {
                val entry = value as kotlin.collections.Map.Entry<*, *>

                KeyValue(keyOf(entry.key as String), entry.value)
            }

            ( 16) -> (value as Key).text
            ( 17) -> keyOf(value as String)
            ( 18) -> null
            ( 19) -> null
            ( 20) -> com.bumptech.glide.f_2.t(ClassResolver.resolve(value as Class<*>), emptyList(), false, emptyList())
            ( 21) -> ConcurrentHashMap<Any, Any>()
            ( 22) -> com.bumptech.glide.f_2.t(ClassResolver.resolve(value as Class<*>), emptyList(), true, emptyList())
            ( 23) -> ClassWrapperA(value as java.lang.Class<*>)
            ( 24) -> ClassWrapperB(value as java.lang.Class<*>)
            ( 25) -> {
                // This cast smart-casts value to Method so the next line can read returnType.
                value as Method

                ClassMapper.map(value.returnType)
            }

            ( 26) -> ClassMapper.map(value as Class<*>)
            ( 27) -> {
                // Ids 27 and 28 join the rendered descriptor and its mapped signature with " | ".
                val descriptor = value as FunctionDescriptor

                "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${SignatureMapper.mapFunction(descriptor).asString()}"
            }

            ( 28) -> {
                val descriptor = value as PropertyDescriptor

                "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${SignatureMapper.mapProperty(descriptor).asString()}"
            }

            else  -> TypeMapper.map((value as TypedDescriptor).type)
        }
    }

    companion object {
        /**
         * Returns Unit for any argument.
         */
        @JvmField val ENTRY_KEY_MAPPER_0       = LambdaDispatcher(0)
        @JvmField val ENTRY_KEY_MAPPER_1       = LambdaDispatcher(1)
        @JvmField val PAIR_FORMATTER           = LambdaDispatcher(3)
        @JvmField val CHAR_SEQUENCE_TO_STRING  = LambdaDispatcher(4)
        /**
         * Length of the pair's first element only.
         */
        @JvmField val PAIR_KEY_LENGTH          = LambdaDispatcher(5)
        /**
         * Truncates to Int and then shifts left by 3, which multiplies by 8: 4 gives 32, and 2.9
         * gives 16.
         */
        @JvmField val BITS_FROM_BYTES          = LambdaDispatcher(6)
        @JvmField val CHAR_SEQUENCE_LENGTH     = LambdaDispatcher(7)
        @JvmField val NAME_LENGTH              = LambdaDispatcher(8)
        @JvmField val THROWABLE_IGNORER        = LambdaDispatcher(9)
        @JvmField val WRITER_CONFIGURER        = LambdaDispatcher(10)
        @JvmField val UNIT_CONSUMER_A          = LambdaDispatcher(11)
        @JvmField val UNIT_CONSUMER_B          = LambdaDispatcher(12)
        @JvmField val JSON_CONFIGURER          = LambdaDispatcher(13)
        @JvmField val ENTRY_KEY_MAPPER         = LambdaDispatcher(14)
        @JvmField val ENTRY_NAME_MAPPER_ALT    = LambdaDispatcher(15)
        @JvmField val KEY_FIELD_GETTER         = LambdaDispatcher(16)
        @JvmField val STRING_MAPPER            = LambdaDispatcher(17)
        @JvmField val THROWABLE_TO_NULL        = LambdaDispatcher(18)
        @JvmField val THROWABLE_TO_NULL_ALT    = LambdaDispatcher(19)
        /**
         * Same call as id 22 except that the third argument is false instead of true; both resolve
         * the class through ClassResolver first.
         */
        @JvmField val CLASS_MAPPER             = LambdaDispatcher(20)
        @JvmField val CONCURRENT_MAP_FACTORY   = LambdaDispatcher(21)
        @JvmField val CLASS_MAPPER_ALT         = LambdaDispatcher(22)
        @JvmField val CLASS_WRAPPER_A          = LambdaDispatcher(23)
        @JvmField val CLASS_WRAPPER_B          = LambdaDispatcher(24)
        @JvmField val RETURN_TYPE_MAPPER       = LambdaDispatcher(25)
        @JvmField val CLASS_TYPE_MAPPER        = LambdaDispatcher(26)
        @JvmField val DESCRIPTOR_SIGNATURE_MAPPER = LambdaDispatcher(27)
        @JvmField val PROPERTY_SIGNATURE_MAPPER = LambdaDispatcher(28)
        /**
         * Id 29 has no branch of its own, so else maps a TypedDescriptor's type.
         */
        @JvmField val TYPE_MAPPER               = LambdaDispatcher(29)
    }
}
