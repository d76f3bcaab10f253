package loader

import android.content.Context

/** Loads the data of a model. */
interface Loader

/** The registry a factory builds its loaders from: build gives the loader of model class to data class. */
interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): Loader
}

/** app.adapter.MultiAdapter names the registry so. */
typealias MultiLoaderFactory = LoaderRegistry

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

/** Builds the fetcher of a uri's data. */
interface FetcherFactory {
    fun buildFetcher(v: android.net.Uri): com.bumptech.glide.load.data.e_2
}

/** Loads Android resources through the uri loader it wraps. */
class ResourceLoader(val resources: android.content.res.Resources, val uriLoader: Loader) : Loader

/** Loads uris with the fetchers of factory. */
class UriLoader(val factory: FetcherFactory) : Loader
