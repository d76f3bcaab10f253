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
import appdata.AppRepositories;
import app.billing.store.PurchaseState;
import app.billing.store.PurchaseStore;
import blocks.ConfigBlock;
import cache.CacheRepository;
import app.billing2.CipherConfigLoader;
import config.Endpoints;
import coroutinecontext.ContextMap;
import database.DatabaseGateway;
import deviant.DeviantApi;
import deviant.DeviantNonAuthApi;
import app.download.DownloadNotifier;
import engine.PlatformEngine;
import engine.PlatformEngineConfig;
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
import gsonconverter.GsonConverter;
import handlers.CompletionAction;
import http.RestClient;
import http.RestClientBuilder;
import httpconfig.HttpClientConfigurator;
import app.fenvalio.ImageDownloader;
import app.fenvalio.ImageDownloader2;
import imagestore.ImageFileStore;
import javax.inject.Provider;
import jobs.CompletionJob;
import jobs.JobKey;
import json.JsonMapper;
import json.KotlinJsonAdapter;
import jsonbuilder.MoshiBuilder;
import lambdas.UnaryFunction;
import limits.LimitUseCase;
import logging.LoggingInterceptor;
import app.di.AppModuleProviders;
import moshiconverter.MoshiConverter;
import netadapters.HeaderInterceptor;
import app.settings.AppPreferences;
import content.ImageProcessor;
import repository.ArtCountUpdater;
import repository.ArtGenerationDepsHolder;
import repository.ArtWorkRepository;
import repository.ArtWorkSource;
import repository.BatchRepository;
import repository.ConfigAdapter;
import repository.ConfigRepository;
import repository.GetSaveImageTypes;
import repository.ImageDownloadRepository;
import repository.MultiAdapterRepository;
import repository.PromptTranslator;
import resources.ResourceProvider;
import app.data.scaling.ZipDependencies;
import search.GoogleSearchApi;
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
import theme.ThemeResolver;
import themeoptions.ThemeSelector;
import unsplash.UnSplashApi;
import upload.UploadRepository;
import app.upscale.UpscaleService;
import util.NullChecks;
import web.WebClient;
import web.WebClientConfig;

import com.renlalio.data.local_db.ImagineDatabase;
import com.google.android.gms.internal.ads.ba_2;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the object for one binding of the app graph, chosen by providerId; each id from 0 to 58
 * maps to exactly one case, and any other id throws AssertionError carrying that id on the first
 * get() call. Several cases get their inputs from other component.providerN fields, so an id and
 * the provider that uses it must stay paired. Each case constructs with new, so it returns a new
 * instance on every call.
 */
public final class FactoryProvider implements Provider {

    public final AppComponent component;
    public final int providerId;

    public FactoryProvider(AppComponent appComponent, int id) {
        component = appComponent;
        providerId = id;
    }

    /**
     * Runs the case for providerId. The null checks inside name the constructor parameter they
     * guard, so a null dependency fails here with that name rather than later inside the built
     * object.
     */
    @Override
    public Object get() {
        switch (providerId) {
            case 0: {
                return new CipherConfigLoader(
                        com.bumptech.glide.e_2.m(component.applicationModule.context));
            }
            case 1: {
                return new StringProvider();
            }
            case 2: {
                return new PurchaseStore(
                        com.bumptech.glide.e_2.m(component.applicationModule.context),
                        new PurchaseState(
                                com.bumptech.glide.e_2.m(component.applicationModule.context)
                                , component.provideDataStore()
                        ));
            }
            case 3: {
                // Depends on provider4, the AppPreferences from case 4.
                return new IntercomManager(component.appPreferencesProvider.get());
            }
            case 4: {
                return new AppPreferences(
                        com.bumptech.glide.e_2.m(component.applicationModule.context),
                        AppModuleProviders.provideScope(),
                        component.providePurchaseRepository());
            }
            case 5: {
                return new ResourceProvider();
            }
            case 6: {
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
                // Returns the notifier built by provider10 (case 10) after checking it. This id
                // exists only to expose that object under a second binding.
                DownloadNotifier notifier = component.provider10.get();
                NullChecks.requireParam(notifier, "impl");
                return notifier;
            }
            case 10: {
                return new DownloadNotifier(
                        component.provider11.get(),
                        component.provider12.get(),
                        com.bumptech.glide.e_2.m(component.applicationModule.context));
            }
            case 11: {
                // Cases 11, 12 and 20 each create their own ImageDownloader and ContextHolder;
                // they do not share one.
                return new ArtWorkRepository(
                        new ImageDownloader(
                                new ContextHolder(
                                        com.bumptech.glide.e_2.m(component.applicationModule.context)
                                        , component.providePurchaseRepository())));
            }
            case 12: {
                return new ArtWorkSource(
                        new ImageDownloader(
                                new ContextHolder(
                                        com.bumptech.glide.e_2.m(component.applicationModule.context)
                                        , component.providePurchaseRepository()))
                );
            }
            case 13: {
                // The two selectors differ only by mode 0 and 1 and are passed by position, so
                // swapping them swaps their roles in ThemeResolver.
                return new ThemeResolver(
                        new ThemeSelector(com.bumptech.glide.e_2.m(component.applicationModule.context),
                                0),
                        new ThemeSelector(com.bumptech.glide.e_2.m(component.applicationModule.context),
                                1)
                );
            }
            case 14: {
                return new ConsentManager(
                        com.bumptech.glide.e_2.m(component.applicationModule.context),
                        component.providePurchaseRepository());
            }
            case 15: {
                // The upscale service uses the WebClient from provider17 and the file store from
                // provider16.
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
                UnaryFunction setup = new HttpClientConfigurator(AppModuleProviders.provideScope(), 1);
                WebClientConfig config = new WebClientConfig();
                // setup must run before engineConfig is read, because setup is what fills that
                // block. If setup leaves it null, requireParam fails instead of the engine being
                // built with no configuration.
                setup.invoke(config);
                ConfigBlock engineBlock = config.engineConfig;
                NullChecks.requireParam(engineBlock, "block");
                PlatformEngineConfig engineConfig = new PlatformEngineConfig();
                engineBlock.invoke(engineConfig);
                // The engine is built from its config before the client, and the same engine
                // object is then handed to the completion action, so the action closes the engine
                // this client actually uses.
                PlatformEngine engine = new PlatformEngine(engineConfig);
                WebClient client = new WebClient(engine, config);
                // The client's coroutine context must hold a job, or the engine could never be
                // closed. requireNonNull fails here first, before the cast below.
                ContextMap.Entry job = client.coroutineContext.get(JobKey.key);
                NullChecks.requireNonNull(job);
                // Closes the engine once the client's job completes
                ((CompletionJob) job).onCompletion(new CompletionAction(engine, 21));
                return client;
            }
            case 18: {
                return new ImageDownloadRepository(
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
                                new ContextHolder(com.bumptech.glide.e_2.m(component.applicationModule.context)
                                        , component.providePurchaseRepository())));
            }
            case 21: {
                return new PromptGeneratorDemoFetcher(
                        component.provideAnalyticsTracker());
            }
            case 22: {
                return new SaveFileFunction(component.provideImageService());
            }
            case 23: {
                return new PromptTranslator(AppComponent.buildRepository(component));
            }
            case 24: {
                return new TextToImageModelsFetcher(
                        component.provideAnalyticsTracker());
            }
            case 25: {
                // All nine functions are fetched before any is checked. depsHolder is built here
                // from the image service on every call, so it is never null and needs no check.
                EnhanceImageFunction enhanceImage = component.provider26.get();
                FixFaceFunction fixFace = component.provider27.get();
                DetectFaceFunction findFace = component.provider29.get();
                GenerateFromPromptFunction generateFromPrompt = component.provider30.get();
                GenerateUsingRemixFunction generateUsingRemix = component.provider31.get();
                GenerateUsingUnClipFunction generateUsingUnClip = component.provider32.get();
                GenerateUsingInPaintFunction generateUsingInPaint = component.provider33.get();
                GenerateVariationFunction generateVariation = component.provider34.get();
                SuspendingFlowCollector feedback = component.provider35.get();
                ArtGenerationDepsHolder depsHolder = new ArtGenerationDepsHolder(component.provideImageService());
                NullChecks.requireParam(enhanceImage, "enhanceImageUseCase");
                NullChecks.requireParam(fixFace, "fixFace");
                NullChecks.requireParam(findFace, "findFace");
                NullChecks.requireParam(generateFromPrompt, "generateImageFromPrompt");
                NullChecks.requireParam(generateUsingRemix, "generateImageUsingRemix");
                NullChecks.requireParam(generateUsingUnClip, "generateImageUsingUnClip");
                NullChecks.requireParam(generateUsingInPaint, "generateImageUsingInPaint");
                NullChecks.requireParam(generateVariation, "generateVariationUseCase");
                NullChecks.requireParam(feedback, "feedback");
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
                // Cases 27 and 29 each build their own ImageProcessor, both over the
                // UploadRepository from provider28.
                return new FixFaceFunction(
                        new ImageProcessor(
                                component.provider28.get()
                                , AppModuleProviders.provideApplication(component.applicationModule)));
            }
            case 28: {
                // Same steps as case 17, but with the analytics setup and a different engine type.
                // Every call makes a new client and engine, each with its own completion hook.
                UnaryFunction setup = ConfigAction.analyticsConfig;
                WebClientConfig config = new WebClientConfig();
                setup.invoke(config);
                ConfigBlock engineBlock = config.engineConfig;
                NullChecks.requireParam(engineBlock, "block");
                io.ktor.client.engine.cio.d_2 engineConfig = new io.ktor.client.engine.cio.d_2();
                engineBlock.invoke(engineConfig);
                io.ktor.client.engine.cio.c_2 engine = new io.ktor.client.engine.cio.c_2(engineConfig);
                WebClient client = new WebClient(engine, config);
                ContextMap.Entry job = client.coroutineContext.get(JobKey.key);
                NullChecks.requireNonNull(job);
                // Closes the engine once the client's job completes
                ((CompletionJob) job).onCompletion(new CompletionAction(engine, 21));
                // The client is wrapped rather than returned, so this id yields an
                // UploadRepository. Cases 27, 29 and 35 depend on that type.
                return new UploadRepository(client);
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
                return new SuspendingFlowCollector(
                        new MultiTypeAdapter(
                                (UploadRepository) component.provider28.get()));
            }
            case 36: {
                // Arguments are positional and several share a type with different mode numbers
                // (CacheRepository 0 and 1, AppPrefsTask 0 to 8, DeferredRepoAction 0 to 2).
                // Swapping two of them still compiles but changes which task fills each slot. Each
                // DatabaseGateway wraps the database from provider37.
                return new AppRepositories(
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
                        , new ArtCountUpdater(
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
                // The file name decides which on-disk database is opened, so renaming it opens a
                // new, empty one. With destructive fallback, a schema version change that has no
                // migration drops and recreates the tables and loses the stored rows rather than
                // throwing.
                return com.bumptech.glide.e_2.m(
                        Room.databaseBuilder(
                                AppModuleProviders.provideApplication(component.applicationModule)
                                , ImagineDatabase.class
                                , "Imagine.DB"
                        ).fallbackToDestructiveMigration().build()
                );
            }
            case 38: {
                TextToImageAspectRatiosFetcher aspectRatios = component.provider39.get();
                GeniePromotionCheck geniePromotion = component.provider40.get();
                ConfigRepository configRepository = new ConfigRepository(component.provideAnalyticsTracker());
                DrasaRiaModelsFetcher remixModels = component.provider41.get();
                DrasaRiaStylesFetcher remixStyles = component.provider42.get();
                InspirationsFetcher inspirations = component.provider43.get();
                // The four tag fetchers differ only by their mode number 0 to 3 and are passed by
                // position, so their order must match the RemoteConfigStore parameters. Like
                // configRepository, they are built here with new and cannot be null, so only the
                // provider results are checked.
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
                NullChecks.requireParam(aspectRatios, "getAspectRatios");
                NullChecks.requireParam(geniePromotion, "getGeniePromotionStatus");
                NullChecks.requireParam(remixModels, "getDrasaRiaModels");
                NullChecks.requireParam(remixStyles, "getDrasaRiaStyles");
                NullChecks.requireParam(inspirations, "getInspirations");
                NullChecks.requireParam(remixModes, "getRemixModes");
                NullChecks.requireParam(textToImageStyles, "getTextToImageStyles");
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
                return new BatchRepository(AppComponent.buildRepository(component));
            }
            case 47: {
                return new ConfigAdapter(
                        new MultiAdapter(AppModuleProviders.provideScope()));
            }
            case 48: {
                return new RemixInspirationFetcher(
                        component.provideAnalyticsTracker());
            }
            case 49: {
                return new MultiAdapterRepository(
                        new MultiAdapter(AppModuleProviders.provideScope()));
            }
            case 50: {
                // Both the use case and its ConfigRepository use the network logger here, while
                // case 38 builds its ConfigRepository with the analytics tracker.
                return new LimitUseCase(
                        component.provideNetworkLogger()
                        , new ConfigRepository(component.provideNetworkLogger()));
            }
            case 51: {
                DeviantNonAuthApi nonAuthApi = component.provider52.get();
                AppPreferences pref = component.appPreferencesProvider.get();
                NullChecks.requireParam(nonAuthApi, "nonAuthApi");
                NullChecks.requireParam(pref, "pref");
                LoggingInterceptor logging = new LoggingInterceptor();
                logging.level = 4;
                // This client is built locally rather than taken from provider53, so the 120
                // second timeout and ResponseInterceptor of that shared client do not apply here.
                // Logging is added to the list before the auth interceptor.
                RestClientBuilder clientBuilder = new RestClientBuilder();
                clientBuilder.interceptors.add(logging);
                // The authenticated API depends on the non-authenticated one from provider52. Case
                // 52 does not depend on this case, so the two bindings form no cycle.
                AuthInterceptor authInterceptor = new AuthInterceptor(pref, nonAuthApi);
                clientBuilder.interceptors.add(authInterceptor);
                RestClient client = new RestClient(clientBuilder);
                ba_2 retrofitBuilder = new ba_2();
                retrofitBuilder.c("https://www.deviantart.com/api/v1/oauth2/");
                retrofitBuilder.e = client;
                Gson gson = new Gson();
                retrofitBuilder.a(new GsonConverter(gson));
                Object api = retrofitBuilder.d().b(DeviantApi.class);
                // The message is only a label for the failure report; it is not evaluated.
                NullChecks.requireResult(api, "retrofit.create(DeviantApi::class.java)");
                return (DeviantApi) api;
            }
            case 52: {
                // Shares the client from provider53 with cases 54 and 56. The header interceptor
                // below is added to this builder, not to that client's builder, so the other APIs
                // do not get it.
                RestClient client = component.provider53.get();
                NullChecks.requireParam(client, "okHttpClient");
                ba_2 retrofitBuilder = new ba_2();
                retrofitBuilder.c((String) Endpoints.deviantBaseUrl.getValue());
                retrofitBuilder.e = client;
                HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                ((List) retrofitBuilder.h).add(headerInterceptor);
                Gson gson = new Gson();
                retrofitBuilder.a(new GsonConverter(gson));
                Object api = retrofitBuilder.d().b(DeviantNonAuthApi.class);
                NullChecks.requireResult(api, "retrofit.create(DeviantNonAuthApi::class.java)");
                return (DeviantNonAuthApi) api;
            }
            case 53: {
                // Shared client for cases 52, 54 and 56: logging at level 1, response interceptor,
                // and a 120 second timeout. Changing it here affects all three APIs.
                LoggingInterceptor logging = new LoggingInterceptor();
                logging.level = 1;
                RestClientBuilder clientBuilder = new RestClientBuilder();
                clientBuilder.interceptors.add(logging);
                ResponseInterceptor responseInterceptor = new ResponseInterceptor();
                clientBuilder.interceptors.add(responseInterceptor);
                clientBuilder.setTimeout(120L, TimeUnit.SECONDS);
                return new RestClient(clientBuilder);
            }
            case 54: {
                RestClient client = component.provider53.get();
                JsonMapper moshi = component.provider55.get();
                NullChecks.requireParam(client, "okHttpClient");
                NullChecks.requireParam(moshi, "moshi");
                ba_2 retrofitBuilder = new ba_2();
                retrofitBuilder.c((String) Endpoints.unsplashBaseUrl.getValue());
                retrofitBuilder.e = client;
                // Both converters are added, Moshi first and then Gson; case 56 repeats the same
                // order.
                retrofitBuilder.a(new MoshiConverter(moshi));
                Gson gson = new Gson();
                retrofitBuilder.a(new GsonConverter(gson));
                Object api = retrofitBuilder.d().b(UnSplashApi.class);
                NullChecks.requireResult(api, "retrofit.create(UnSplashApi::class.java)");
                return (UnSplashApi) api;
            }
            case 55: {
                // Shared by cases 54 and 56 through provider55, so a change to these adapters
                // alters JSON handling for both APIs.
                MoshiBuilder moshiBuilder = new MoshiBuilder(1);
                moshiBuilder.add(new KotlinJsonAdapter(6));
                return new JsonMapper(moshiBuilder);
            }
            case 56: {
                RestClient client = component.provider53.get();
                JsonMapper moshi = component.provider55.get();
                NullChecks.requireParam(client, "okHttpClient");
                NullChecks.requireParam(moshi, "moshi");
                ba_2 retrofitBuilder = new ba_2();
                retrofitBuilder.c("https://www.google.com/");
                retrofitBuilder.e = client;
                retrofitBuilder.a(new MoshiConverter(moshi));
                Gson gson = new Gson();
                retrofitBuilder.a(new GsonConverter(gson));
                Object api = retrofitBuilder.d().b(GoogleSearchApi.class);
                NullChecks.requireResult(api, "retrofit.create(GoogleSearchApi::class.java)");
                return (GoogleSearchApi) api;
            }
            case 57: {
                // Wraps the recognizer from provider58 (case 58).
                return new SpeechRecognizer((GoogleSpeechToTextRecognizer) component.provider58.get());
            }
            case 58: {
                return new GoogleSpeechToTextRecognizer(
                        com.bumptech.glide.e_2.m(component.applicationModule.context));
            }
            default:
                throw new AssertionError(providerId);
        }
    }
}
