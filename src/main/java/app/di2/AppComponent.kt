/*
 * Holds the app-wide object graph as Provider fields keyed by index, plus factory methods that
 * build repositories and clients from applicationModule.context. Most fields come from
 * ComposeHelpers.providerFor. batchUpscaleRepositoryProvider, provider58 and
 * speechRecognizerHolderProvider instead wrap a FactoryProvider in DoubleCheck. The methods feed
 * each other: provideImageService draws on the httpClient field, providePurchaseRepository,
 * provideIntegrityClient and provideNetworkLogger, and buildRepository reaches the component from
 * its companion. All methods but provideDataStore return a new object on each call, so a caller
 * that needs one shared instance must keep the result.
 */
package app.di2

import repository.ArtCountUpdater
import repository.PromptTranslator
import app.auth.TokenProvider
import app.billing.store.PurchaseStore
import usecase.HomeDataStore
import app.usecase.CollectionDownloader
import app.usecase.SessionDownloader
import app.download.DownloadNotifier
import imagestore.ImageFileStore
import app.image.util.FileUtils
import app.flow2.EnhanceImageFunction
import app.flow2.FixFaceFunction
import app.flow2.DetectFaceFunction
import app.flow2.GenerateFromPromptFunction
import app.flow2.GenerateUsingRemixFunction
import app.flow2.GenerateUsingUnClipFunction
import app.flow2.GenerateUsingInPaintFunction
import app.flow2.GenerateVariationFunction
import app.flow2.SuspendingFlowCollector
import upload.UploadRepository
import com.renlalio.data.local_db.ImagineDatabase
import app.featureconfig.TextToImageAspectRatiosFetcher
import app.featureconfig.GeniePromotionCheck
import app.featureconfig.DrasaRiaModelsFetcher
import app.featureconfig.DrasaRiaStylesFetcher
import app.featureconfig.InspirationsFetcher
import app.featureconfig.DrasaRiaModesFetcher
import app.featureconfig.TextToImageStylesFetcher
import deviant.DeviantNonAuthApi
import app.compose.ComposeHelpers
import billing.BillingManager
import app.context.ContextFactory
import app.di.AppModuleProviders
import app.edit.api.ApiSession
import app.featureconfig.TextToImageModelsFetcher
import app.flow.LimitGenerationRepositoryImpl
import app.generation.ArtGenerationDeps
import dagger.hilt.internal.GeneratedComponent
import app.upscale.UpscaleService
import javax.inject.Provider
import io.ktor.client.HttpClient
import app.remoteconfig.ConfigSource
import app.settings.AppPreferences
import subscription.SubscriptionState
import dagger.internal.DoubleCheck
import com.bumptech.glide.e_2
import com.facebook.a_2
import com.google.android.gms.internal.measurement.c0_2
import dagger.hilt.android.internal.managers.d_2
import images.ImageSaver
import kotlin.jvm.internal.m0_2

/**
 * Each field is a Provider built with an index that selects what it yields. Indices are not in
 * field order (appPreferencesProvider is 4, intercomManagerProvider is 3), so changing one number changes which
 * object that field returns.
 */
class AppComponent(
	@JvmField val applicationModule: ImageSaver
) : ApplicationEntryPoint, d_2, GeneratedComponent {
	val self = this

	/**
	 * Fields are assigned top to bottom while the constructor runs, so every provider is handed
	 * this component before the fields below it are set.
	 */
	@JvmField
	var cipherConfigLoaderProvider: Provider<Any> = ComposeHelpers.providerFor(this, 0)

	@JvmField
	var syncClientProvider: Provider<Any> = ComposeHelpers.providerFor(this, 1)

	@JvmField
	var purchasePreferencesProvider: Provider<Any> = ComposeHelpers.providerFor(this, 2)

	@JvmField
	var appPreferencesProvider: Provider<AppPreferences> = ComposeHelpers.providerFor(this, 4)

	@JvmField
	var intercomManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 3)

	@JvmField
	var generateImageUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 5)

	@JvmField
	var applovinManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 6)

	@JvmField
	var facebookNetworkManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 7)

	@JvmField
	var eventEmitterProvider: Provider<Any> = ComposeHelpers.providerFor(this, 8)

	/**
	 * The download providers are declared as 11, 12, 10 and then 9. Declaration order fixes only
	 * when each provider object is created, while the index fixes what it yields.
	 */
	@JvmField
	var provider11: Provider<CollectionDownloader> = ComposeHelpers.providerFor(this, 11)

	@JvmField
	var provider12: Provider<SessionDownloader> = ComposeHelpers.providerFor(this, 12)

	@JvmField
	var provider10: Provider<DownloadNotifier> = ComposeHelpers.providerFor(this, 10)

	@JvmField
	var downloadManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 9)

	@JvmField
	var analyticsTrackerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 13)

	@JvmField
	var consentManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 14)

	@JvmField
	var provider16: Provider<ImageFileStore> = ComposeHelpers.providerFor(this, 16)

	/**
	 * provideImageService and buildRepository call get() on this field each time they run, so
	 * whether they share a client depends on what index 17 yields.
	 */
	@JvmField
	var httpClient: Provider<HttpClient> = ComposeHelpers.providerFor(this, 17)

	/**
	 * DoubleCheck caches the first result behind a lock, so the object for index 15 is built at
	 * most once per component, even with concurrent get() calls.
	 */
	@JvmField
	var batchUpscaleRepositoryProvider: Provider<*> = DoubleCheck.provider(FactoryProvider(this, 15))

	@JvmField
	var fileUtilsProvider: Provider<FileUtils> = ComposeHelpers.providerFor(this, 19)

	@JvmField
	var drasaRiaUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 18)

	@JvmField
	var getSaveImageTypesProvider: Provider<Any> = ComposeHelpers.providerFor(this, 20)

	@JvmField
	var promptGeneratorDemoFetcherProvider: Provider<Any> = ComposeHelpers.providerFor(this, 21)

	/**
	 * provideImageService reads index 23 through this field and casts the result to
	 * PromptTranslator, so that index must yield one.
	 */
	@JvmField
	var promptTranslator: Provider<Any> = ComposeHelpers.providerFor(this, 23)

	@JvmField
	var textToImageModelsFetcher: Provider<Any> = ComposeHelpers.providerFor(this, 24)

	@JvmField
	var promptUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 22)

	@JvmField
	var provider26: Provider<EnhanceImageFunction> = ComposeHelpers.providerFor(this, 26)

	@JvmField
	var provider28: Provider<UploadRepository> = ComposeHelpers.providerFor(this, 28)

	@JvmField
	var provider27: Provider<FixFaceFunction> = ComposeHelpers.providerFor(this, 27)

	@JvmField
	var provider29: Provider<DetectFaceFunction> = ComposeHelpers.providerFor(this, 29)

	@JvmField
	var provider30: Provider<GenerateFromPromptFunction> = ComposeHelpers.providerFor(this, 30)

	@JvmField
	var provider31: Provider<GenerateUsingRemixFunction> = ComposeHelpers.providerFor(this, 31)

	@JvmField
	var provider32: Provider<GenerateUsingUnClipFunction> = ComposeHelpers.providerFor(this, 32)

	@JvmField
	var provider33: Provider<GenerateUsingInPaintFunction> = ComposeHelpers.providerFor(this, 33)

	@JvmField
	var provider34: Provider<GenerateVariationFunction> = ComposeHelpers.providerFor(this, 34)

	@JvmField
	var provider35: Provider<SuspendingFlowCollector> = ComposeHelpers.providerFor(this, 35)

	@JvmField
	var networkUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 25)

	@JvmField
	var provider37: Provider<ImagineDatabase> = ComposeHelpers.providerFor(this, 37)

	@JvmField
	var sessionRepositoryProvider: Provider<Any> = ComposeHelpers.providerFor(this, 36)

	@JvmField
	var provider39: Provider<TextToImageAspectRatiosFetcher> = ComposeHelpers.providerFor(this, 39)

	@JvmField
	var provider40: Provider<GeniePromotionCheck> = ComposeHelpers.providerFor(this, 40)

	@JvmField
	var provider41: Provider<DrasaRiaModelsFetcher> = ComposeHelpers.providerFor(this, 41)

	@JvmField
	var provider42: Provider<DrasaRiaStylesFetcher> = ComposeHelpers.providerFor(this, 42)

	@JvmField
	var provider43: Provider<InspirationsFetcher> = ComposeHelpers.providerFor(this, 43)

	@JvmField
	var provider44: Provider<DrasaRiaModesFetcher> = ComposeHelpers.providerFor(this, 44)

	@JvmField
	var provider45: Provider<TextToImageStylesFetcher> = ComposeHelpers.providerFor(this, 45)

	@JvmField
	var remoteConfigStoreProvider: Provider<Any> = ComposeHelpers.providerFor(this, 38)

	@JvmField
	var provider46: Provider<Any> = ComposeHelpers.providerFor(this, 46)

	@JvmField
	var generationHistoryUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 47)

	@JvmField
	var remixInspirationFetcherProvider: Provider<Any> = ComposeHelpers.providerFor(this, 48)

	@JvmField
	var generationLimitUseCaseProvider: Provider<Any> = ComposeHelpers.providerFor(this, 49)

	@JvmField
	var ratingManagerProvider: Provider<Any> = ComposeHelpers.providerFor(this, 50)

	@JvmField
	var provider53: Provider<Any> = ComposeHelpers.providerFor(this, 53)

	@JvmField
	var provider52: Provider<DeviantNonAuthApi> = ComposeHelpers.providerFor(this, 52)

	@JvmField
	var deviantApiProvider: Provider<Any> = ComposeHelpers.providerFor(this, 51)

	@JvmField
	var provider55: Provider<Any> = ComposeHelpers.providerFor(this, 55)

	@JvmField
	var unsplashApiProvider: Provider<Any> = ComposeHelpers.providerFor(this, 54)

	@JvmField
	var imageSearchServiceProvider: Provider<Any> = ComposeHelpers.providerFor(this, 56)

	/**
	 * Declared as 58 before 57, and both are cached by DoubleCheck the same way as index 15.
	 */
	@JvmField
	var provider58: Provider<*> = DoubleCheck.provider(FactoryProvider(this, 58))

	@JvmField
	var speechRecognizerHolderProvider: Provider<*> = DoubleCheck.provider(FactoryProvider(this, 57))

	/**
	 * Reads the context twice and hands it both to a_2 with the argument 1 and to TokenProvider,
	 * returning a new TokenProvider on each call. provideImageService and buildRepository depend
	 * on it.
	 */
	fun provideIntegrityClient(): TokenProvider {
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		val appContext = applicationModule.context
		e_2.checkNotNullFromProvides(appContext)
		val facebookHelper = a_2(appContext, 1)
		return TokenProvider(context, facebookHelper)
	}

	/**
	 * Each call builds a new ApiSession and ArtGenerationDeps and makes three separate
	 * SubscriptionState objects: one for ApiSession, one for ArtGenerationDeps and one inside the
	 * LimitGenerationRepositoryImpl behind ArtCountUpdater. All three wrap whatever PurchaseStore
	 * index 2 yields at that moment.
	 */
	fun provideImageService(): ArtGenerationDeps {
		val httpClient = httpClient.get() as HttpClient
		val subscriptionState = providePurchaseRepository()
		val integrityClient = provideIntegrityClient()
		// appPreferencesProvider is read twice in this method, here and again for
		// ArtGenerationDeps. The two values are the same object only if index 4 returns a cached
		// one.
		val appPreferences = appPreferencesProvider.get() as AppPreferences
		val apiContext = applicationModule.context
		e_2.checkNotNullFromProvides(apiContext)
		val dataSource = ApiSession(
			httpClient,
			subscriptionState,
			integrityClient,
			appPreferences,
			apiContext
		)

		val subscriptionState2 = providePurchaseRepository()
		val promptTranslator = promptTranslator.get() as PromptTranslator
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		val preferences = this.appPreferencesProvider.get() as AppPreferences
		// provideNetworkLogger builds a fresh LimitGenerationRepositoryImpl here, which also reads
		// textToImageModelsFetcher at this moment.
		val repository = provideNetworkLogger()
		val updateUseCase = ArtCountUpdater(repository)

		return ArtGenerationDeps(
			dataSource,
			subscriptionState2,
			promptTranslator,
			context,
			preferences,
			updateUseCase
		)
	}

	/**
	 * Builds a new HomeDataStore on each call from the context and
	 * AppModuleProviders.provideScope(). provideRemoteRepository builds its own the same way
	 * rather than calling this method.
	 */
	fun provideSyncClient(): HomeDataStore {
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		return HomeDataStore(
			context,
			AppModuleProviders.provideScope()
		)
	}

	/**
	 * The fetcher from index 24 is fetched and cast on every call, and the cast throws if that
	 * index yields a different type.
	 */
	fun provideNetworkLogger(): LimitGenerationRepositoryImpl {
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		return LimitGenerationRepositoryImpl(
			context,
			textToImageModelsFetcher.get() as TextToImageModelsFetcher,
			AppModuleProviders.provideScope(),
			providePurchaseRepository()
		)
	}

	/**
	 * The BillingManager is built from the context seen on the first call. Later calls return the
	 * stored object and never rebuild it.
	 */
	fun provideDataStore(): BillingManager {
		// The context is fetched and checked on every call, though only a call that finds nothing
		// stored builds from it.
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		// One shared instance for the whole process
		if (m0_2.e == null) {
			m0_2.e = BillingManager(ContextFactory(context, 0))
		}
		return m0_2.e!!
	}

	/**
	 * Pairs a new HomeDataStore with the AppPreferences from index 4 in a new c0_2 on every call.
	 */
	fun provideRemoteRepository(): c0_2 {
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		val session = HomeDataStore(
			context,
			AppModuleProviders.provideScope()
		)
		return c0_2(
			session,
			appPreferencesProvider.get() as AppPreferences
		)
	}

	/**
	 * Takes the scope before reading the context, and returns a new ConfigSource on each call.
	 */
	fun provideAnalyticsTracker(): ConfigSource {
		val dispatcher = AppModuleProviders.provideScope()
		val context = applicationModule.context
		e_2.checkNotNullFromProvides(context)
		return ConfigSource(
			context,
			dispatcher
		)
	}

	/**
	 * Returns a new SubscriptionState on every call. It wraps whatever PurchaseStore the
	 * provider yields at that moment.
	 */
	fun providePurchaseRepository(): SubscriptionState =
		SubscriptionState(purchasePreferencesProvider.get() as PurchaseStore)

	companion object {
		@JvmStatic
		fun buildRepository(component: AppComponent): c0_2 {
			// The client comes from index 17 at call time, as in provideImageService.
			val httpClient = component.httpClient.get() as HttpClient
			val subscriptionState = component.providePurchaseRepository()
			val integrityClient = component.provideIntegrityClient()
			val repository = UpscaleService(
				subscriptionState,
				integrityClient,
				httpClient
			)
			return c0_2(
				repository,
				component.provideIntegrityClient()
			)
		}
	}
}
