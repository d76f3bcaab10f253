/*
 * Runs image requests with Coil request, target and transition types. On construction it builds a
 * component registry of type mappers, keyers, fetchers and a bitmap decoder, and it puts
 * EngineInterceptor at the end of the interceptor list. enqueue starts execute on a main-thread
 * supervisor scope. execute sets up a request delegate, waits for the lifecycle when enqueued,
 * shows a placeholder and resolves the size. It then runs the interceptor chain on the request's
 * interceptor dispatcher and reports success or error to the target and the listener. The delegate
 * is completed on every exit path.
 */
package imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import imageloading.ComponentRegistry
import coil.EventListener
import imageloading.ImageLoader
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.BaseRequestDelegate
import coil.request.DefaultRequestOptions
import coil.request.Disposable
import app.imageloading.ErrorResult
import app.imageloading.ImageRequest
import app.imageloading.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.OneShotDisposable
import coil.request.RequestDelegate
import coil.request.SuccessResult
import coil.request.ViewTargetRequestDelegate
import coil.target.GenericViewTarget
import coil.target.Target
import coil.transition.NoneTransition
import coil.transition.TransitionTarget
import decoding.BitmapDecoderFactory
import fetching.HttpFetcherFactory
import fetching.SourceFetcherFactory
import interception.EngineInterceptor
import interception.InterceptorChain
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import keying.FileKeyer
import keying.UriKeyer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loaderutil.ImageLoaderOptions
import loaderutil.SystemCallbacks
import loaderutil.awaitStarted
import loaderutil.getRequestManager
import mapping.TypeMapper
import okhttp3.HttpUrl
import service.RequestService

class RealImageLoader(
    val context: Context,
    override val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: ComponentRegistry,
    options: ImageLoaderOptions
) : ImageLoader {

    /**
     * SupervisorJob keeps one failed request from cancelling the others.
     * Dispatchers.Main.immediate runs target callbacks on the main thread without a re-dispatch
     * when already there. Uncaught errors go to LoaderExceptionHandler.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))

    val requestService: RequestService

    override val components: ComponentRegistry

    val interceptors: List<Interceptor>

    init {
        // SystemCallbacks is built first because RequestService needs it. The same instance is
        // registered for component callbacks at the end of init.
        val systemCallbacks = SystemCallbacks(this, context, options.networkObserverEnabled)
        requestService = RequestService(this, systemCallbacks)

        // The builder starts from the registry passed in, and the built-in components below are
        // added to it.
        val builder = ComponentRegistry.Builder(componentRegistry)
        // Uri is registered with two type mappers, the HTTP fetcher factory and three source
        // fetcher factories, so more than one component can apply to a single Uri.
        builder.add(TypeMapper(2), HttpUrl::class.java)
        builder.add(TypeMapper(5), String::class.java)
        builder.add(TypeMapper(1), Uri::class.java)
        builder.add(TypeMapper(4), Uri::class.java)
        builder.add(TypeMapper(3), Int::class.javaObjectType)
        builder.add(TypeMapper(0), ByteArray::class.java)
        builder.add(UriKeyer(), Uri::class.java)
        builder.add(FileKeyer(options.addLastModifiedToFileCacheKey), File::class.java)
        builder.add(HttpFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.add(SourceFetcherFactory(5), File::class.java)
        builder.add(SourceFetcherFactory(0), Uri::class.java)
        builder.add(SourceFetcherFactory(3), Uri::class.java)
        builder.add(SourceFetcherFactory(6), Uri::class.java)
        builder.add(SourceFetcherFactory(4), Drawable::class.java)
        builder.add(SourceFetcherFactory(1), Bitmap::class.java)
        builder.add(SourceFetcherFactory(2), ByteBuffer::class.java)
        builder.add(BitmapDecoderFactory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy))
        components = builder.build()

        // EngineInterceptor is appended after every registered interceptor, so it is always the
        // last link in the chain.
        interceptors = components.interceptors + EngineInterceptor(this, requestService)
        AtomicBoolean(false)
        context.registerComponentCallbacks(systemCallbacks)
    }

    suspend fun execute(initialRequest: ImageRequest, type: Int): ImageResult {
        // The caller's job is handed to the delegate so the request stays tied to this coroutine.
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        // A request whose target wraps a view gets a delegate that also holds the loader, the
        // request and that view target. All other requests get a delegate built only from the
        // lifecycle and the job.
        val delegate: RequestDelegate = if (initialTarget is GenericViewTarget<*>) {
            ViewTargetRequestDelegate(requestService.imageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        delegate.assertActive()
        val request = initialRequest.newBuilder()
            .defaults(defaults)
            .build()
        // EventListener.NONE is passed to the chain and to both notify methods, so this loader
        // reports no event callbacks.
        val eventListener = EventListener.NONE
        try {
            // A request with no data fails at once. The exception is not a cancellation, so the
            // catch below turns it into an error result and reports it.
            if (request.data === NullRequestData) {
                throw NullRequestDataException()
            }
            delegate.start()
            // Enqueued requests wait until the lifecycle is started.
            if (type == 0) {
                request.lifecycle.awaitStarted()
            }
            // The placeholder bitmap is looked up only when both the memory cache and the
            // request's placeholderMemoryCacheKey exist. A hit takes priority over
            // request.placeholder, and whether one was found is passed to the chain as its last
            // argument.
            val placeholderBitmap = memoryCacheLazy.value?.let { memoryCache ->
                request.placeholderMemoryCacheKey?.let { memoryCache[it] }
            }?.bitmap
            val placeholder = if (placeholderBitmap != null) {
                BitmapDrawable(request.context.resources, placeholderBitmap)
            } else {
                request.placeholder
            }
            request.target?.onStart(placeholder)
            request.listener?.onStart(request)
            val size = request.sizeResolver.size()
            // The chain starts at index 0, with the request passed as both the initial and the
            // current request. Once it returns, control is back in the caller's context for the
            // notifications.
            val result = withContext(request.interceptorDispatcher) {
                InterceptorChain(request, interceptors, 0, request, size, eventListener, placeholderBitmap != null)
                    .proceed(request)
            }
            when (result) {
                is SuccessResult -> notifySuccess(result, request.target, eventListener)
                is ErrorResult -> notifyError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is reported to the listener and then rethrown, so the coroutine still
            // ends as cancelled. The finally block completes the delegate either way.
            if (throwable is CancellationException) {
                request.listener?.onCancel(request)
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            notifyError(result, request.target, eventListener)
            return result
        } finally {
            delegate.complete()
        }
    }


    override fun enqueue(request: ImageRequest): Disposable {
        // async starts execute on the loader's scope, so enqueue returns at once. Type 0 makes
        // execute wait for the lifecycle to start.
        val job = scope.async { execute(request, 0) }
        val target = request.target
        // View targets get the disposable kept by their view's request manager. Other targets get
        // one that cancels the request's job.
        return if (target is GenericViewTarget<*>) {
            getRequestManager(target.view).getDisposable()
        } else {
            OneShotDisposable(job)
        }
    }

    fun notifySuccess(
        value: SuccessResult,
        target: Target?,
        eventListener: EventListener
    ) {

        val request: ImageRequest = value.request
        // Targets that can't run transitions get the drawable directly. For a TransitionTarget,
        // the request's transition factory builds a transition, and a NoneTransition falls back to
        // plain onSuccess. In every case the listener is notified after the target.
        if (target !is TransitionTarget) {
            target?.onSuccess(value.drawable)
        } else {
            val transition = request.transitionFactory
                .create(target, value)
            if (transition !is NoneTransition) {
                transition.transition()
            } else {
                target.onSuccess(value.drawable)
            }
        }
        request.listener?.onSuccess(request, value)
    }

    fun notifyError(
        value: ErrorResult,
        target: Target?,
        eventListener: EventListener
    ) {
        val request: ImageRequest = value.request
        // Follows the same target, transition and listener order as notifySuccess, but uses the
        // error drawable and the onError callbacks.
        if (target !is TransitionTarget) {
            target?.onError(value.drawable)
        } else {
            val transition = request.transitionFactory
                .create(target, value)
            if (transition !is NoneTransition) {
                transition.transition()
            } else {
                target.onError(value.drawable)
            }
        }
        request.listener?.onError(request, value)
    }


}
