package app.di2

import app.actions.ArtCountUpdater
import app.actions.PromptTranslator
import app.auth.TokenProvider
import app.billing.store.PurchaseStore
import app.compose.ComposeHelpers
import app.config.ConfigState
import app.context.ContextFactory
import app.di.AppModuleProviders
import app.edit.api.ApiSession
import app.featureconfig.TextToImageModelsFetcher
import app.flow.LimitGenerationRepositoryImpl
import app.generation.ArtGenerationDeps
import app.hilt.ComponentMarker
import app.history.HistoryRepositoryImpl
import app.inject.Provider
import app.network.HttpClient
import app.purchase.PurchasePreferenceStore
import app.remoteconfig.ConfigSource
import app.settings.AppPreferences
import app.subscription.SubscriptionState
import app.viewmodel.MemoizingProvider
import com.bumptech.glide.e_2
import com.facebook.a_2
import com.google.android.gms.internal.measurement.c0_2
import dagger.hilt.android.internal.managers.d_2
import images.ImageSaver
import kotlin.jvm.internal.m0_2

/**
 * Each field is a Provider built with an index that selects what it yields. Indices are not in
 * field order (appPreferences is 4, coroutineScope is 3), so changing one number changes which
 * object that field returns.
 */
class AppComponent(
	val applicationModule: ImageSaver
) : ApplicationEntryPoint, d_2, ComponentMarker {
	val self = this

	var repositoryImpl: Provider<*> = ComposeHelpers.providerFor(this, 0)

	var initializer: Provider<*> = ComposeHelpers.providerFor(this, 1)

	var purchasePreferencesProvider: Provider<*> = ComposeHelpers.providerFor(this, 2)

	var appPreferences: Provider<*> = ComposeHelpers.providerFor(this, 4)

	var coroutineScope: Provider<*> = ComposeHelpers.providerFor(this, 3)

	var ioDispatcher: Provider<*> = ComposeHelpers.providerFor(this, 5)

	var remoteConfig: Provider<*> = ComposeHelpers.providerFor(this, 6)

	var appIntegrity: Provider<*> = ComposeHelpers.providerFor(this, 7)

	var imageService: Provider<*> = ComposeHelpers.providerFor(this, 8)

	var intercomManager: Provider<*> = ComposeHelpers.providerFor(this, 11)

	var analyticsTracker: Provider<*> = ComposeHelpers.providerFor(this, 12)

	var revenueCatLogger: Provider<*> = ComposeHelpers.providerFor(this, 10)

	var apiService: Provider<*> = ComposeHelpers.providerFor(this, 9)

	var artificialIntelligenceOptimization: Provider<*> = ComposeHelpers.providerFor(this, 13)

	var imageServiceEndpoint: Provider<*> = ComposeHelpers.providerFor(this, 14)

	/**
	 * These four fields pass a FactoryProvider to MemoizingProvider.wrap; all the others go
	 * through ComposeHelpers.providerFor.
	 */
	var textToImageModels: Provider<*> = MemoizingProvider.wrap(FactoryProvider<Any?>(this, 16))

	var httpClient: Provider<*> = ComposeHelpers.providerFor(this, 17)

	var dataStore: Provider<*> = MemoizingProvider.wrap(FactoryProvider<Any?>(this, 15))

	var fragmentCreationManager: Provider<*> = ComposeHelpers.providerFor(this, 19)

	var analyticsManager: Provider<*> = ComposeHelpers.providerFor(this, 18)

	var purchaseClient: Provider<*> = ComposeHelpers.providerFor(this, 20)

	var appInStats: Provider<*> = ComposeHelpers.providerFor(this, 21)

	var promptTranslator: Provider<*> = ComposeHelpers.providerFor(this, 23)

	var textToImageModelsFetcher: Provider<*> = ComposeHelpers.providerFor(this, 24)

	var sessionManager: Provider<*> = ComposeHelpers.providerFor(this, 22)

	var usefulLinksFactory: Provider<*> = ComposeHelpers.providerFor(this, 26)

	var revenueCatDatabase: Provider<*> = ComposeHelpers.providerFor(this, 28)

	var purchasePreferences: Provider<*> = ComposeHelpers.providerFor(this, 27)

	var remoteConfigFactory: Provider<*> = ComposeHelpers.providerFor(this, 29)

	var share: Provider<*> = ComposeHelpers.providerFor(this, 30)

	var mySharedPreference: Provider<*> = ComposeHelpers.providerFor(this, 31)

	var filterCacheManager: Provider<*> = ComposeHelpers.providerFor(this, 32)

	var filterManager: Provider<*> = ComposeHelpers.providerFor(this, 33)

	var keyboardVisibilityListener: Provider<*> = ComposeHelpers.providerFor(this, 34)

	var integrityHelper: Provider<*> = ComposeHelpers.providerFor(this, 35)

	var historyEntityDataSource: Provider<*> = ComposeHelpers.providerFor(this, 25)

	var historyDao: Provider<*> = ComposeHelpers.providerFor(this, 37)

	var downloadManagerFactory: Provider<*> = ComposeHelpers.providerFor(this, 36)

	var appUpdate: Provider<*> = ComposeHelpers.providerFor(this, 39)

	var fragmentSignIn: Provider<*> = ComposeHelpers.providerFor(this, 40)

	var fragmentSplash: Provider<*> = ComposeHelpers.providerFor(this, 41)

	var fragmentDrawer: Provider<*> = ComposeHelpers.providerFor(this, 42)

	var fragmentFullScreen: Provider<*> = ComposeHelpers.providerFor(this, 43)

	var fragmentPremium: Provider<*> = ComposeHelpers.providerFor(this, 44)

	var fragmentCommon: Provider<*> = ComposeHelpers.providerFor(this, 45)

	var appDlgCallbacks: Provider<*> = ComposeHelpers.providerFor(this, 38)

	var galleryImagesListener: Provider<*> = ComposeHelpers.providerFor(this, 46)

	var dashboardInterface: Provider<*> = ComposeHelpers.providerFor(this, 47)

	var bottomMenuCreator: Provider<*> = ComposeHelpers.providerFor(this, 48)

	var fragmentSignUpRemake: Provider<*> = ComposeHelpers.providerFor(this, 49)

	var appSettingsDialogBuilder: Provider<*> = ComposeHelpers.providerFor(this, 50)

	var fragmentLogin: Provider<*> = ComposeHelpers.providerFor(this, 53)

	var paywallFragmentFactory: Provider<*> = ComposeHelpers.providerFor(this, 52)

	var appSettingsDialog: Provider<*> = ComposeHelpers.providerFor(this, 51)

	var autoQrFactory: Provider<*> = ComposeHelpers.providerFor(this, 55)

	var appCallbacks: Provider<*> = ComposeHelpers.providerFor(this, 54)

	var editProHelper: Provider<*> = ComposeHelpers.providerFor(this, 56)

	var downloadManagerImpl: Provider<*> = MemoizingProvider.wrap(FactoryProvider<Any?>(this, 58))

	var downloadHelper: Provider<*> = MemoizingProvider.wrap(FactoryProvider<Any?>(this, 57))

	/**
	 * Builds a new TokenProvider on every call. Callers that call this twice get two separate
	 * instances.
	 */
	fun provideIntegrityClient(): TokenProvider {
		val context = applicationModule.context
		e_2.m(context)
		val appContext = applicationModule.context
		e_2.m(appContext)
		val facebookHelper = a_2(appContext, 1)
		return TokenProvider(context, facebookHelper)
	}

	/**
	 * Each `as` cast is checked only at runtime. If an index ever maps to another type, this
	 * throws ClassCastException.
	 */
	fun provideImageService(): ArtGenerationDeps {
		val httpClient = httpClient.get() as HttpClient
		// providePurchaseRepository is called twice here, at this line and for subscriptionState2.
		// ApiSession and ArtGenerationDeps therefore each hold their own SubscriptionState.
		val subscriptionState = providePurchaseRepository()
		val integrityClient = provideIntegrityClient()
		val appPreferences = appPreferences.get() as AppPreferences
		val apiContext = applicationModule.context
		e_2.m(apiContext)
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
		e_2.m(context)
		val preferences = this.appPreferences.get() as AppPreferences
		// Builds a fresh LimitGenerationRepositoryImpl, with yet another SubscriptionState, just
		// for this ArtCountUpdater.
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

	fun provideSyncClient(): PurchaseStore {
		val context = applicationModule.context
		e_2.m(context)
		return PurchaseStore(
			context,
			AppModuleProviders.provideScope()
		)
	}

	fun provideNetworkLogger(): LimitGenerationRepositoryImpl {
		val context = applicationModule.context
		e_2.m(context)
		return LimitGenerationRepositoryImpl(
			context,
			textToImageModelsFetcher.get() as TextToImageModelsFetcher,
			AppModuleProviders.provideScope(),
			providePurchaseRepository()
		)
	}

	/**
	 * The ConfigState is built from the context seen on the first call. Later calls return the
	 * stored object and never rebuild it.
	 */
	fun provideDataStore(): ConfigState {
		val context = applicationModule.context
		e_2.m(context)
		// One shared instance for the whole process
		if (m0_2.e == null) {
			m0_2.e = ConfigState(ContextFactory(context, 0))
		}
		return m0_2.e!!
	}

	fun provideRemoteRepository(): c0_2 {
		val context = applicationModule.context
		e_2.m(context)
		val session = ApiSession(
			context,
			AppModuleProviders.provideScope()
		)
		return c0_2(
			session,
			appPreferences.get() as AppPreferences
		)
	}

	fun provideAnalyticsTracker(): ConfigSource {
		val dispatcher = AppModuleProviders.provideScope()
		val context = applicationModule.context
		e_2.m(context)
		return ConfigSource(
			context,
			dispatcher
		)
	}

	/**
	 * Returns a new SubscriptionState on every call. It wraps whatever PurchasePreferenceStore the
	 * provider yields at that moment.
	 */
	fun providePurchaseRepository(): SubscriptionState =
		SubscriptionState(purchasePreferencesProvider.get() as PurchasePreferenceStore)

	companion object {
		@JvmStatic
		fun buildRepository(component: AppComponent): c0_2 {
			val httpClient = component.httpClient.get() as HttpClient
			val subscriptionState = component.providePurchaseRepository()
			val integrityClient = component.provideIntegrityClient()
			val repository = HistoryRepositoryImpl(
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
