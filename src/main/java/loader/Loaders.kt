package loader

import android.content.Context

/** Loads the data of a model. */
interface Loader

/** The registry a factory builds its loaders from. */
class LoaderRegistry

/** Builds a loader (app.adapters.MultiTypeAdapter's build binds it to a context). */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

/** Turns the bytes of a model into its data; getDataClass names the data's class. */
interface BytesConverter {
    fun convert(bs: ByteArray): Any

    fun getDataClass(): Class<*>
}

/** A loader bound to a context, of the given kind. */
class ContextLoader(val context: Context?, val kind: Int) : Loader
