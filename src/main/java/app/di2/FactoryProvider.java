/*
 * Builds one dependency for the injection graph per get call: the providerId fixed at construction
 * picks a switch case, and that case assembles its object from the shared AppComponent. Inputs
 * come either from the component's provide methods and application module or from its numbered
 * provider fields. Several cases use objects that other cases here also build: 25 gathers the
 * image functions of 26 to 35, 38 gathers the config fetchers of 39 to 45, and the API cases 51 to
 * 56 share the OkHttpClient and Moshi of 53 and 55. Any id outside 0 to 58 fails only when get
 * runs.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.actions.ConfigAction;
import app.adapter.MultiAdapter;
import app.adapters.MultiTypeAdapter;
import app.compose.ApplovinManager;
import app.compose.ConsentManager;
import app.compose.FacebookNetworkManager;
import persistence.PersistenceUseCase;
import app.billing.store.PurchaseState;
import app.billing.store.PurchaseStore;
import cache.CacheRepository;
import app.billing2.CipherConfigLoader;
import config.Endpoints;
import database.DatabaseGateway;
import deviant.DeviantApi;
import deviant.DeviantNonAuthApi;
import app.download.DownloadNotifier;
import events.EventEmitter;
import app.featureconfig.GeniePromotionCheck;
import app.featureconfig.DrasaRiaModelsFetcher;
import app.featureconfig.DrasaRiaModesFetcher;
import app.featureconfig.DrasaRiaStylesFetcher;
import app.featureconfig.InspirationsFetcher;
import app.featureconfig.PromptGeneratorDemoFetcher;
import app.featureconfig.RemixInspirationFetcher;
import app.featureconfig.RemoteConfigStore;
import app.featureconfig.TagConfigFetcher;
import app.featureconfig.TextToImageAspectRatiosFetcher;
import app.featureconfig.TextToImageModelsFetcher;
import app.featureconfig.TextToImageStylesFetcher;
import app.image.util.ContextHolder;
import app.image.util.FileUtils;
import app.flow2.DetectFaceFunction;
import app.flow2.EnhanceImageFunction;
import app.flow2.FixFaceFunction;
import app.flow2.GenerateFromPromptFunction;
import app.flow2.GenerateUsingInPaintFunction;
import app.flow2.GenerateUsingRemixFunction;
import app.flow2.GenerateUsingUnClipFunction;
import app.flow2.GenerateVariationFunction;
import app.flow2.NetworkUseCase;
import app.flow2.SaveFileFunction;
import app.flow2.SuspendingFlowCollector;
import httpconfig.HttpClientConfigurator;
import app.fenvalio.ImageDownloader;
import app.fenvalio.ImageDownloader2;
import imagestore.ImageFileStore;
import javax.inject.Provider;
import models.GetTTIModelsWithLimitGeneration;
import app.di.AppModuleProviders;
import netadapters.HeaderInterceptor;
import app.settings.AppPreferences;
import content.ImageProcessor;
import usecase.ImageDataUseCase;
import repository.ArtGenerationDepsHolder;
import app.usecase.CollectionDownloader;
import app.usecase.SessionDownloader;
import repository.BatchRepository;
import usecase.CheckProfanityUseCase;
import content.ProfanityFilterJob;
import app.download.ProfanityFilterHolder;
import repository.ConfigRepository;
import app.usecase.GetSaveImageTypes;
import download.DownloadImageFromUrlUserCase;
import usecase.GetBannedWords;
import repository.PromptTranslator;
import com.google.android.gms.internal.measurement.TextTranslator;
import usecase.DetectLanguageUseCase;
import app.data.scaling.ZipDependencies;
import imagesearch.ImageSearchService;
import session.AuthInterceptor;
import session.ResponseInterceptor;
import app.settings2.AppPrefsTask;
import app.settings2.DeferredRepoAction;
import settings.PrefsResetTask;
import app.settings2.TogglePrefWriter;
import speech.SpeechRecognizer;
import app.speech.GoogleSpeechToTextRecognizer;
import support.IntercomManager;
import text.StringProvider;
import analytics.AnalyticsTracker;
import unsplash.UnSplashApi;
import upload.UploadRepository;
import app.upscale.UpscaleService;

import com.renlalio.data.local_db.ImagineDatabase;
import com.google.gson.Gson;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.cio.CIO;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.network.json.JsonConverterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.util.concurrent.TimeUnit;

/**
 * Implements the raw Provider type, so get returns Object and each caller must cast, as cases 35,
 * 52 and 57 do with the results of other providers.
 */
public final class FactoryProvider implements Provider {

    /**
     * Shared graph that every case reads its inputs from; it is final, so one instance serves all
     * calls to get.
     */
    public final AppComponent component;
    /**
     * Selects the switch case in get; valid values are 0 to 58, and any other value passes the
     * constructor and throws only when get is called.
     */
    public final int providerId;

    /**
     * Only stores both values; neither is checked here.
     */
    public FactoryProvider(AppComponent appComponent, int id) {
        component = appComponent;
        providerId = id;
    }

    @Override
    public Object get() {
        // Most cases construct new objects on each call, so any reuse of an instance must come
        // from how the component holds this provider, not from this method.
        switch (providerId) {
            case 0: {
                // The context comes from the component's application module and is passed through
                // the same not-null helper used by every other case that needs it.
                return new CipherConfigLoader(
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context));
            }
            case 1: {
                return new StringProvider();
            }
            case 2: {
                // The same module context goes to both the store and its PurchaseState, which also
                // receives the component's data store.
                return new PurchaseStore(
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context),
                        new PurchaseState(
                                com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context)
                                , component.provideDataStore()
                        ));
            }
            case 3: {
                // Takes preferences through appPreferencesProvider, the same route case 51 uses
                // for its auth interceptor.
                return new IntercomManager(component.appPreferencesProvider.get());
            }
            case 4: {
                // Needs the context, a scope from AppModuleProviders and the purchase repository,
                // all resolved at the moment get runs.
                return new AppPreferences(
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context),
                        AppModuleProviders.provideScope(),
                        component.providePurchaseRepository());
            }
            case 5: {
                return new DetectLanguageUseCase();
            }
            case 6: {
                // Cases 6, 7 and 14 each receive the purchase repository from the component's
                // provide method rather than from a numbered provider.
                return new ApplovinManager(component.providePurchaseRepository());
            }
            case 7: {
                return new FacebookNetworkManager(
                        component.providePurchaseRepository());
            }
            case 8: {
                return new EventEmitter();
            }
            case 9: {
                // Returns the object that provider10 yields instead of building one; the check
                // throws, naming "impl", if that provider gives null.
                DownloadNotifier notifier = component.provider10.get();
                Intrinsics.checkNotNullParameter(notifier, "impl");
                return notifier;
            }
            case 10: {
                // Combines the results of provider11 and provider12 with the module context in
                // that order.
                return new DownloadNotifier(
                        component.provider11.get(),
                        component.provider12.get(),
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context));
            }
            case 11: {
                // Cases 11, 12 and 20 each build their own ImageDownloader over a new
                // ContextHolder, so these three objects never share a downloader.
                return new CollectionDownloader(
                        new ImageDownloader(
                                new ContextHolder(
                                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context)
                                        , component.providePurchaseRepository())));
            }
            case 12: {
                return new SessionDownloader(
                        new ImageDownloader(
                                new ContextHolder(
                                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context)
                                        , component.providePurchaseRepository()))
                );
            }
            case 13: {
                return new AnalyticsTracker(com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context));
            }
            case 14: {
                return new ConsentManager(
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context),
                        component.providePurchaseRepository());
            }
            case 15: {
                // The UpscaleService is built inline from the purchase repository, the integrity
                // client and the client held by the component's httpClient provider, while
                // provider16 supplies the second argument.
                return new ZipDependencies(
                        AppModuleProviders.provideApplication(component.applicationModule)
                        , component.provider16.get()
                        , new UpscaleService(
                        component.providePurchaseRepository()
                        , component.provideIntegrityClient()
                        , component.httpClient.get()));
            }
            case 16: {
                return new ImageFileStore(
                        AppModuleProviders.provideApplication(component.applicationModule));
            }
            case 17: {
                // HttpClient takes its setup block as a Kotlin Function1, which the configurator
                // fills; the scope and the 1 are passed through as they stand.
                Function1 setup = new HttpClientConfigurator(AppModuleProviders.provideScope(), 1);
                // The engine is built from the config that setup fills, and it is closed once the
                // client's job completes.
                return HttpClientKt.HttpClient(CIO.INSTANCE, setup);
            }
            case 18: {
                // Gets FileUtils through fileUtilsProvider, while case 19 builds a FileUtils
                // directly from the application.
                return new DownloadImageFromUrlUserCase(
                        new ImageDownloader2(
                                AppModuleProviders.provideApplication(component.applicationModule),
                                component.fileUtilsProvider.get()));
            }
            case 19: {
                return new FileUtils(AppModuleProviders.provideApplication(component.applicationModule));
            }
            case 20: {
                return new GetSaveImageTypes(
                        new ImageDownloader(
                                new ContextHolder(com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context)
                                        , component.providePurchaseRepository())));
            }
            case 21: {
                // Cases 21, 24, 39, 41 to 45 and 48 each build a fetcher from only the analytics
                // tracker, so changing that tracker affects all of them at once.
                return new PromptGeneratorDemoFetcher(
                        component.provideAnalyticsTracker());
            }
            case 22: {
                // Wraps whatever provideImageService returns at call time, as cases 26 and 30 to
                // 34 also do.
                return new SaveFileFunction(component.provideImageService());
            }
            case 23: {
                // A new TextTranslator is made for every PromptTranslator built here.
                return new PromptTranslator(new TextTranslator());
            }
            case 24: {
                return new TextToImageModelsFetcher(
                        component.provideAnalyticsTracker());
            }
            case 25: {
                // All nine functions are fetched before any is checked. depsHolder is built here
                // over the database on every call, so it is never null and needs no check.
                EnhanceImageFunction enhanceImage = component.provider26.get();
                FixFaceFunction fixFace = component.provider27.get();
                DetectFaceFunction findFace = component.provider29.get();
                GenerateFromPromptFunction generateFromPrompt = component.provider30.get();
                GenerateUsingRemixFunction generateUsingRemix = component.provider31.get();
                GenerateUsingUnClipFunction generateUsingUnClip = component.provider32.get();
                GenerateUsingInPaintFunction generateUsingInPaint = component.provider33.get();
                GenerateVariationFunction generateVariation = component.provider34.get();
                SuspendingFlowCollector feedback = component.provider35.get();
                ArtGenerationDepsHolder depsHolder = new ArtGenerationDepsHolder(new DatabaseGateway(component.provider37.get()));
                // Each check throws with the given name if its function is null, so a missing
                // dependency fails here, before NetworkUseCase is constructed.
                Intrinsics.checkNotNullParameter(enhanceImage, "enhanceImageUseCase");
                Intrinsics.checkNotNullParameter(fixFace, "fixFace");
                Intrinsics.checkNotNullParameter(findFace, "findFace");
                Intrinsics.checkNotNullParameter(generateFromPrompt, "generateImageFromPrompt");
                Intrinsics.checkNotNullParameter(generateUsingRemix, "generateImageUsingRemix");
                Intrinsics.checkNotNullParameter(generateUsingUnClip, "generateImageUsingUnClip");
                Intrinsics.checkNotNullParameter(generateUsingInPaint, "generateImageUsingInPaint");
                Intrinsics.checkNotNullParameter(generateVariation, "generateVariationUseCase");
                Intrinsics.checkNotNullParameter(feedback, "feedback");
                // Arguments go in the order they were fetched, with the database-backed depsHolder
                // last.
                return new NetworkUseCase(
                        enhanceImage
                        , fixFace
                        , findFace
                        , generateFromPrompt
                        , generateUsingRemix
                        , generateUsingUnClip
                        , generateUsingInPaint
                        , generateVariation
                        , feedback
                        , depsHolder);
            }
            case 26: {
                return new EnhanceImageFunction(component.provideImageService());
            }
            case 27: {
                // Cases 27 and 29 each create a separate ImageProcessor around the provider28
                // result and the application, so the two face functions do not share one.
                return new FixFaceFunction(
                        new ImageProcessor(
                                component.provider28.get()
                                , AppModuleProviders.provideApplication(component.applicationModule)));
            }
            case 28: {
                // Same steps as case 17, but with the analytics setup. Every call makes a new client
                // and engine. The client is wrapped rather than returned, so this id yields an
                // UploadRepository. Cases 27, 29 and 35 depend on that type.
                return new UploadRepository(HttpClientKt.HttpClient(CIO.INSTANCE, (Function1) ConfigAction.analyticsConfig));
            }
            case 29: {
                return new DetectFaceFunction(
                        new ImageProcessor(
                                component.provider28.get()
                                , AppModuleProviders.provideApplication(component.applicationModule)));
            }
            case 30: {
                return new GenerateFromPromptFunction(component.provideImageService());
            }
            case 31: {
                return new GenerateUsingRemixFunction(component.provideImageService());
            }
            case 32: {
                return new GenerateUsingUnClipFunction(component.provideImageService());
            }
            case 33: {
                return new GenerateUsingInPaintFunction(component.provideImageService());
            }
            case 34: {
                return new GenerateVariationFunction(component.provideImageService());
            }
            case 35: {
                // The cast relies on provider28 yielding an UploadRepository; any other result
                // would throw ClassCastException here at run time.
                return new SuspendingFlowCollector(
                        new MultiTypeAdapter(
                                (UploadRepository) component.provider28.get()));
            }
            case 36: {
                // Eighteen arguments are passed by position, so their order must match the
                // PersistenceUseCase constructor. Three separate DatabaseGateway objects are made,
                // each reading provider37 again. provideRemoteRepository is called fourteen times,
                // once per task, and the trailing integers are not in sequence: the AppPrefsTask
                // values run 0, 1, 2, 3, 4, 7, 8, 5 in argument order.
                return new PersistenceUseCase(
                        new CacheRepository(
                                new DatabaseGateway(
                                        component.provider37.get()),
                                0),
                        new ArtGenerationDepsHolder(
                                new DatabaseGateway(
                                        component.provider37.get()))
                        , new CacheRepository(
                        new DatabaseGateway(
                                component.provider37.get()),
                        1)
                        , new ImageDataUseCase(
                        component.provideSyncClient(),
                        1
                )
                        , new TogglePrefWriter(
                        component.provideRemoteRepository(),
                        0
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        0
                )
                        , new DeferredRepoAction(
                        component.provideRemoteRepository(),
                        0
                )
                        , new DeferredRepoAction(
                        component.provideRemoteRepository(),
                        1
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        1
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        2
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        3
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        4
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        7
                )
                        , new DeferredRepoAction(
                        component.provideRemoteRepository(),
                        2
                )
                        , new PrefsResetTask(
                        component.provideRemoteRepository())
                        , new TogglePrefWriter(
                        component.provideRemoteRepository(),
                        1
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        8
                )
                        , new AppPrefsTask(
                        component.provideRemoteRepository(),
                        5
                ));
            }
            case 37: {
                // Builds the Room database named "Imagine.DB" for ImagineDatabase.
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when no
                // migration covers a schema version change, so stored rows are lost in that case.
                // Each call builds a new database object.
                return com.bumptech.glide.e_2.checkNotNullFromProvides(
                        Room.databaseBuilder(
                                AppModuleProviders.provideApplication(component.applicationModule)
                                , ImagineDatabase.class
                                , "Imagine.DB"
                        ).fallbackToDestructiveMigration().build()
                );
            }
            case 38: {
                // Seven fetchers come from numbered providers; ConfigRepository and the four
                // TagConfigFetchers are built inline from the analytics tracker.
                TextToImageAspectRatiosFetcher aspectRatios = component.provider39.get();
                GeniePromotionCheck geniePromotion = component.provider40.get();
                ConfigRepository configRepository = new ConfigRepository(component.provideAnalyticsTracker());
                DrasaRiaModelsFetcher remixModels = component.provider41.get();
                DrasaRiaStylesFetcher remixStyles = component.provider42.get();
                InspirationsFetcher inspirations = component.provider43.get();
                // The four tag fetchers differ only in the index 0 to 3 they receive, and they are
                // passed to the store in that order.
                TagConfigFetcher tagConfig0 = new TagConfigFetcher(
                        component.provideAnalyticsTracker(),
                        0
                );
                TagConfigFetcher tagConfig1 = new TagConfigFetcher(
                        component.provideAnalyticsTracker(),
                        1
                );
                TagConfigFetcher tagConfig2 = new TagConfigFetcher(
                        component.provideAnalyticsTracker(),
                        2
                );
                TagConfigFetcher tagConfig3 = new TagConfigFetcher(
                        component.provideAnalyticsTracker(),
                        3
                );
                DrasaRiaModesFetcher remixModes = component.provider44.get();
                TextToImageStylesFetcher textToImageStyles = component.provider45.get();
                // Only the seven provider results are null-checked, because the five objects built
                // inline with new cannot be null.
                Intrinsics.checkNotNullParameter(aspectRatios, "getAspectRatios");
                Intrinsics.checkNotNullParameter(geniePromotion, "getGeniePromotionStatus");
                Intrinsics.checkNotNullParameter(remixModels, "getDrasaRiaModels");
                Intrinsics.checkNotNullParameter(remixStyles, "getDrasaRiaStyles");
                Intrinsics.checkNotNullParameter(inspirations, "getInspirations");
                Intrinsics.checkNotNullParameter(remixModes, "getRemixModes");
                Intrinsics.checkNotNullParameter(textToImageStyles, "getTextToImageStyles");
                // Twelve arguments are passed by position, so reordering them would pair each
                // fetcher with a different constructor parameter.
                return new RemoteConfigStore(
                        aspectRatios
                        , geniePromotion
                        , configRepository
                        , remixModels
                        , remixStyles
                        , inspirations
                        , tagConfig0
                        , tagConfig1
                        , tagConfig2
                        , tagConfig3
                        , remixModes
                        , textToImageStyles);
            }
            case 39: {
                return new TextToImageAspectRatiosFetcher(
                        component.provideAnalyticsTracker());
            }
            case 40: {
                return new GeniePromotionCheck(
                        component.provideAnalyticsTracker()
                        , component.provideRemoteRepository());
            }
            case 41: {
                return new DrasaRiaModelsFetcher(
                        component.provideAnalyticsTracker());
            }
            case 42: {
                return new DrasaRiaStylesFetcher(
                        component.provideAnalyticsTracker());
            }
            case 43: {
                return new InspirationsFetcher(
                        component.provideAnalyticsTracker());
            }
            case 44: {
                return new DrasaRiaModesFetcher(
                        component.provideAnalyticsTracker());
            }
            case 45: {
                return new TextToImageStylesFetcher(
                        component.provideAnalyticsTracker());
            }
            case 46: {
                // Hands the whole component to the static buildRepository and wraps the result.
                return new BatchRepository(AppComponent.buildRepository(component));
            }
            case 47: {
                // Cases 47 and 49 each build their own holder and filter job, so the two use cases
                // share no filter instance.
                return new CheckProfanityUseCase(new ProfanityFilterJob(
                        new ProfanityFilterHolder(AppModuleProviders.provideScope())));
            }
            case 48: {
                return new RemixInspirationFetcher(
                        component.provideAnalyticsTracker());
            }
            case 49: {
                return new GetBannedWords(new ProfanityFilterJob(
                        new ProfanityFilterHolder(AppModuleProviders.provideScope())));
            }
            case 50: {
                // The use case reads the limits through the network logger.
                return new GetTTIModelsWithLimitGeneration(
                        component.provideNetworkLogger());
            }
            case 51: {
                // The non-auth API is fetched first because the auth interceptor below needs it
                // alongside the preferences.
                DeviantNonAuthApi nonAuthApi = component.provider52.get();
                AppPreferences pref = component.appPreferencesProvider.get();
                Intrinsics.checkNotNullParameter(nonAuthApi, "nonAuthApi");
                Intrinsics.checkNotNullParameter(pref, "pref");
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // Level NONE makes the logging interceptor record nothing, though it still sits
                // first in the chain.
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.interceptors().add(logging);
                AuthInterceptor authInterceptor = new AuthInterceptor(pref, nonAuthApi);
                // OkHttp runs application interceptors in the order they were added, so logging
                // sees each request before the auth interceptor changes it.
                clientBuilder.interceptors().add(authInterceptor);
                OkHttpClient client = clientBuilder.build();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The base URL is read lazily from Endpoints and cast to String; Retrofit throws
                // IllegalArgumentException when building if the URL does not end in a slash.
                retrofitBuilder.baseUrl((String) Endpoints.deviantApiBaseUrl.getValue());
                retrofitBuilder.client(client);
                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                Object api = retrofitBuilder.build().create(DeviantApi.class);
                // The check throws with the given text if create returns null, before the cast to
                // DeviantApi.
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(DeviantApi::class.java)");
                return (DeviantApi) api;
            }
            case 52: {
                // Reuses the client from provider53, which has the response interceptor but not
                // the auth interceptor used in case 51.
                OkHttpClient client = (OkHttpClient) component.provider53.get();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl((String) Endpoints.deviantBaseUrl.getValue());
                retrofitBuilder.client(client);
                HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                retrofitBuilder.converterFactories().add(headerInterceptor);
                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                Object api = retrofitBuilder.build().create(DeviantNonAuthApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(DeviantNonAuthApi::class.java)");
                return (DeviantNonAuthApi) api;
            }
            case 53: {
                // Builds the shared client: logging set to NONE first, then the response
                // interceptor.
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.interceptors().add(logging);
                ResponseInterceptor responseInterceptor = new ResponseInterceptor();
                clientBuilder.interceptors().add(responseInterceptor);
                // Only the connect timeout is raised, to 120 seconds; read and write timeouts keep
                // OkHttp's defaults.
                clientBuilder.connectTimeout(120L, TimeUnit.SECONDS);
                return clientBuilder.build();
            }
            case 54: {
                OkHttpClient client = (OkHttpClient) component.provider53.get();
                Moshi moshi = (Moshi) component.provider55.get();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl((String) Endpoints.unsplashBaseUrl.getValue());
                retrofitBuilder.client(client);
                // Retrofit asks converter factories in the order they were added, so the
                // Moshi-based JsonConverterFactory gets first chance and Gson handles only the
                // types it declines.
                retrofitBuilder.addConverterFactory(new JsonConverterFactory(moshi));
                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                Object api = retrofitBuilder.build().create(UnSplashApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(UnSplashApi::class.java)");
                return (UnSplashApi) api;
            }
            case 55: {
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                // KotlinJsonAdapterFactory lets this Moshi build adapters for Kotlin classes by
                // reflection; cases 54 and 56 both use it.
                moshiBuilder.add(new KotlinJsonAdapterFactory());
                return moshiBuilder.build();
            }
            case 56: {
                OkHttpClient client = (OkHttpClient) component.provider53.get();
                Moshi moshi = (Moshi) component.provider55.get();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Same steps as case 54 with a different base URL and service interface.
                retrofitBuilder.baseUrl((String) Endpoints.googleBaseUrl.getValue());
                retrofitBuilder.client(client);
                retrofitBuilder.addConverterFactory(new JsonConverterFactory(moshi));
                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                Object api = retrofitBuilder.build().create(ImageSearchService.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ImageSearchService::class.java)");
                return (ImageSearchService) api;
            }
            case 57: {
                // The cast relies on provider58 yielding a GoogleSpeechToTextRecognizer, the type
                // case 58 builds.
                return new SpeechRecognizer((GoogleSpeechToTextRecognizer) component.provider58.get());
            }
            case 58: {
                return new GoogleSpeechToTextRecognizer(
                        com.bumptech.glide.e_2.checkNotNullFromProvides(component.applicationModule.context));
            }
            default:
                // The unknown id becomes the error's detail message.
                throw new AssertionError(providerId);
        }
    }
}
