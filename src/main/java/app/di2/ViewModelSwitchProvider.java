/*
 * Builds, on each get() call, one of twenty-eight view models or helpers chosen by the integer id
 * fixed at construction, so a single class stands behind many Provider instances. Each branch
 * assembles constructor arguments from two sources: app-wide providers and provide methods on
 * AppComponent, and per-view-model state such as the SavedStateHandle held by ViewModelComponent2.
 * Objects created with new inside a branch are fresh on every call, while those read through a
 * provider's get() follow that provider's own behaviour. An id outside 0 to 27 fails with an
 * AssertionError.
 */
package app.di2;

import ai.prinolix.premium.ui.AvatarIAPViewModel;
import ai.prinolix.premium.ui.IAPViewModel;

import analytics.AnalyticsTracker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.adapter.BitmapLoader;
import app.billing.store.PurchaseStore;
import app.compose.ApplovinManager;
import app.compose.ConsentManager;
import app.compose.FacebookNetworkManager;
import app.di.AppModuleProviders;
import updates.ImagineUpdateHandler;
import app.download.ToolsProvider;
import app.featureconfig.PromptGeneratorDemoFetcher;
import app.featureconfig.RemixInspirationFetcher;
import app.featureconfig.RemoteConfigStore;
import app.featureconfig.TagConfigFetcher;
import app.flow2.NetworkUseCase;
import app.flow2.SaveFileFunction;
import app.image.util.ContextHolder;
import app.image.util.FileUtils;
import app.language2.LanguageListProvider;
import app.settings.AppPreferences;
import app.settings2.AppPrefsTask;
import app.settings2.DeferredRepoAction;
import app.settings2.RemoteValueReader;

import com.framework.GlobalViewModel;
import com.framework.ui.components.top_bar.TopBarViewModel;
import com.framework.ui.saved.BatchSavedViewModel;
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel;
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel;
import com.valrebex.home.components.ImagePreviewViewModel;
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel;
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel;
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel;
import com.valrebex.home.screens.result_screen.ResultViewModel;
import com.valrebex.home.screens.saved.SavedViewModel;
import com.valrebex.home.screens.splash.SplashViewModel;
import com.valrebex.home.screens.styles.SelectStyleViewModel;
import com.valrebex.home.test.DrasaRiaHomeViewModel;
import com.valrebex.home.test.FenbeTixHomeViewModel;
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel;
import com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel;
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel;
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel;
import com.mirator.aiart.drawer.ui.DrawerViewModel;
import com.mirator.aiart.ui.activity.ActivityViewModel;
import com.mirator.speech_to_text.presentation.SpeechToTextViewModel;

import deviant.DeviantApi;

import drawer.DrawerState2;

import gallery.repository.ImageRepository;

import usecase.ImageDataUseCase;
import usecase.DetectLanguageUseCase;
import usecase.CheckProfanityUseCase;
import usecase.GetBannedWords;
import app.usecase.GetSaveImageTypes;
import download.DownloadImageFromUrlUserCase;
import usecase.GetPreGeneratedImages;
import usecase.GetImageRemix;

import images.ImageSaver;

import imagesearch.ImageSearchService;

import javax.inject.Provider;

import locale.LocaleDataSource;

import models.GetTTIModelsWithLimitGeneration;

import render.GlRenderOperationInteractor;

import app.billing2.CipherConfigLoader;

import persistence.PersistenceUseCase;

import speech.SpeechRecognizerHolder;

import app.download.DownloadManager;

import subscription.SubscriptionState;

import unsplash.UnSplashApi;

import events.EventEmitter;

import upscale.BatchUpscaleRepository;

import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel;

public final class ViewModelSwitchProvider implements Provider {
    /**
     * App-wide component whose providers and provide methods supply the shared dependencies for
     * every branch of get().
     */
    public final AppComponent componentImpl;
    /**
     * Per-view-model component. It supplies the SavedStateHandle, the task handle, the memory
     * class and the delegate provider, and through its own appComponent field it also gives the
     * application context and image-search APIs.
     */
    public final ViewModelComponent2 viewModelCImpl;
    /**
     * Selects the branch of get(). Valid values are 0 to 27, and anything else reaches the default
     * branch and throws.
     */
    public final int id;

    /**
     * Stores its arguments without checking them, so a bad id or null component only shows up when
     * get() runs.
     */
    public ViewModelSwitchProvider(AppComponent appComponent, ViewModelComponent2 viewModelCImpl, int id) {
        this.componentImpl = appComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
    }

    // Creates the view model or dependency bound to this provider's id.
    @Override
    public final Object get() {
        // The locals hold the same references as the fields, and every branch reads through them.
        ViewModelComponent2 viewModelCImpl = this.viewModelCImpl;
        AppComponent componentImpl = this.componentImpl;
        // Each case returns at once, so there is no fall-through. For example, id 6 yields a new
        // FeedbackDialogViewModel with no dependencies.
        switch (this.id) {
            case 0:
                return new ActivityViewModel((AppPreferences) componentImpl.appPreferencesProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 1:
                return new AvatarIAPViewModel(componentImpl.provideDataStore(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 2:
                // The task handle comes from a static factory on ViewModelComponent2 given this
                // view model's component, so it is created per call rather than read from a
                // provider.
                return new LorbeRioViewModel(ViewModelComponent2.createTaskHandle(viewModelCImpl), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 3:
                // Needs only the SavedStateHandle of this view model's component, so nothing
                // app-wide is resolved for this id.
                return new BatchSavedViewModel(viewModelCImpl.savedStateHandle);
            case 4: {
                BatchUpscaleRepository upscaleRepository = (BatchUpscaleRepository) componentImpl.batchUpscaleRepositoryProvider.get();
                SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
                // The Application and the Context come by different paths. The first goes through
                // AppModuleProviders on componentImpl's module; the second is the module field
                // reached via viewModelCImpl.appComponent.
                Application application = AppModuleProviders.provideApplication(componentImpl.applicationModule);
                Context context = viewModelCImpl.appComponent.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(context);
                // The ImageSaver is created fresh around the context, so each result view model
                // owns its own saver.
                return new BatchUpScaleResultViewModel(upscaleRepository, savedStateHandle, application, new ImageSaver(context), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            }
            case 5:
                // Two subscription objects reach this view model: one from
                // providePurchaseRepository() and a new SubscriptionState built around the
                // purchase store from purchasePreferencesProvider.
                return new DrawerViewModel(componentImpl.providePurchaseRepository(), new DrawerState2(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get(), new SubscriptionState((PurchaseStore) componentImpl.purchasePreferencesProvider.get()));
            case 6:
                return new FeedbackDialogViewModel();
            case 7:
                return new GlobalViewModel();
            case 8:
                // Receives the purchase store directly, alongside the data store and tracker. The
                // argument order must match the IAPViewModel constructor.
                return new IAPViewModel(componentImpl.provideDataStore(), (PurchaseStore) componentImpl.purchasePreferencesProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 9:
                return new ImagePreviewViewModel();
            case 10:
                // Takes the scope from AppModuleProviders.provideScope() and the download use case
                // from drasaRiaUseCaseProvider as its last arguments. The cast must match what
                // that provider yields, or a ClassCastException is thrown when this id is
                // requested.
                return new DrasaRiaHomeViewModel((ApplovinManager) componentImpl.applovinManagerProvider.get(), (ConsentManager) componentImpl.consentManagerProvider.get(), (FacebookNetworkManager) componentImpl.facebookNetworkManagerProvider.get(), componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get(), AppModuleProviders.provideScope(), (AppPreferences) componentImpl.appPreferencesProvider.get(), (DownloadImageFromUrlUserCase) componentImpl.drasaRiaUseCaseProvider.get());
            case 11:
                return new ImageSettingViewModel((GetSaveImageTypes) componentImpl.getSaveImageTypesProvider.get(), componentImpl.providePurchaseRepository(), (AppPreferences) componentImpl.appPreferencesProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 12:
                // Uses the same ad and consent managers as id 10, but passes the view model's
                // SavedStateHandle in place of the scope and download use case.
                return new FenbeTixHomeViewModel((ApplovinManager) componentImpl.applovinManagerProvider.get(), (ConsentManager) componentImpl.consentManagerProvider.get(), (FacebookNetworkManager) componentImpl.facebookNetworkManagerProvider.get(), componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get(), (AppPreferences) componentImpl.appPreferencesProvider.get(), viewModelCImpl.savedStateHandle);
            case 13:
                // The language list chain, a LanguageListProvider over a new LocaleDataSource, is
                // built fresh for each view model rather than shared.
                return new LanguageSettingsViewModel(new LanguageListProvider(new LocaleDataSource()), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 14: {
                SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
                Context context = viewModelCImpl.appComponent.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(context);
                return new PLCropViewModel(savedStateHandle, new ImageSaver(context), componentImpl.providePurchaseRepository(), AppModuleProviders.provideScope(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            }
            case 15: {
                SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
                // The render interactor is constructed with no arguments on each call, so two
                // masking view models never share one.
                GlRenderOperationInteractor renderInteractor = new GlRenderOperationInteractor();
                // The ModuleHolder comes from the view model component's delegateProvider.
                ModuleHolder moduleHolder = (ModuleHolder) viewModelCImpl.delegateProvider.get();
                AppComponent appComponent = viewModelCImpl.appComponent;
                Context loaderContext = appComponent.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(loaderContext);
                // getMemoryClassMb() is called twice, once for the BitmapLoader and once as a
                // separate constructor argument; both reads feed the same view model.
                BitmapLoader bitmapLoader = new BitmapLoader(loaderContext, viewModelCImpl.getMemoryClassMb());
                int memoryClassMb = viewModelCImpl.getMemoryClassMb();
                // A second context read feeds the ImageSaver, separate from the one given to the
                // BitmapLoader.
                Context saverContext = appComponent.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(saverContext);
                return new PLMaskingViewModel(savedStateHandle, renderInteractor, moduleHolder, bitmapLoader, memoryClassMb, new ImageSaver(saverContext));
            }
            case 16:
                // Passes this provider itself, so the holder receives both components and this
                // instance's id.
                return new ModuleHolder(this);
            case 17:
                // The prompt use case comes from promptUseCaseProvider cast to SaveFileFunction. A
                // mismatch between provider and cast fails only when this id is requested.
                return new PromptGeneratorViewModel((AppPreferences) componentImpl.appPreferencesProvider.get(), componentImpl.providePurchaseRepository(), (PromptGeneratorDemoFetcher) componentImpl.promptGeneratorDemoFetcherProvider.get(), (SaveFileFunction) componentImpl.promptUseCaseProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 18:
                // The last three arguments are built per call, each around its own
                // provideRemoteRepository() or provideAnalyticsTracker() result. The integer
                // arguments 2 and 0 are passed to those constructors as they stand.
                return new ResultViewModel((ApplovinManager) componentImpl.applovinManagerProvider.get(), (ConsentManager) componentImpl.consentManagerProvider.get(), (FacebookNetworkManager) componentImpl.facebookNetworkManagerProvider.get(), componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get(), (AppPreferences) componentImpl.appPreferencesProvider.get(), (GetSaveImageTypes) componentImpl.getSaveImageTypesProvider.get(), new TagConfigFetcher(componentImpl.provideAnalyticsTracker(), 2), new RemoteValueReader(componentImpl.provideRemoteRepository()), new DeferredRepoAction(componentImpl.provideRemoteRepository(), 0));
            case 19: {
                ConsentManager consentManager = (ConsentManager) componentImpl.consentManagerProvider.get();
                // providePurchaseRepository() is called twice in this branch, once for the view
                // model and once for the ContextHolder. Whether both get the same object depends
                // on that method.
                SubscriptionState subscriptionState = componentImpl.providePurchaseRepository();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get();
                // Unlike ids 4, 14, 15 and 26, the context here is read from componentImpl's
                // module directly rather than through viewModelCImpl.appComponent.
                Context context = componentImpl.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(context);
                return new SavedViewModel(consentManager, subscriptionState, analyticsTracker, new ContextHolder(context, componentImpl.providePurchaseRepository()));
            }
            case 20:
                // Ids 20 and 21 take the same three dependencies in the same order and differ only
                // in the view model built.
                return new SelectRemixModeViewModel((ConsentManager) componentImpl.consentManagerProvider.get(), componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 21:
                return new SelectStyleViewModel((ConsentManager) componentImpl.consentManagerProvider.get(), componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 22:
                // Nineteen arguments, which must stay in constructor order. GetImageRemix
                // and ImageDataUseCase each get their own provideSyncClient() call, and the use
                // cases built with new are made per view model.
                return new SharedViewModel(AppModuleProviders.provideApplication(componentImpl.applicationModule), componentImpl.providePurchaseRepository(), (ConsentManager) componentImpl.consentManagerProvider.get(), (ApplovinManager) componentImpl.applovinManagerProvider.get(), (FacebookNetworkManager) componentImpl.facebookNetworkManagerProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get(), (NetworkUseCase) componentImpl.networkUseCaseProvider.get(), (PersistenceUseCase) componentImpl.sessionRepositoryProvider.get(), (RemoteConfigStore) componentImpl.remoteConfigStoreProvider.get(), (DetectLanguageUseCase) componentImpl.generateImageUseCaseProvider.get(), (CheckProfanityUseCase) componentImpl.generationHistoryUseCaseProvider.get(), (RemixInspirationFetcher) componentImpl.remixInspirationFetcherProvider.get(), (DownloadManager) componentImpl.downloadManagerProvider.get(), new GetImageRemix(componentImpl.provideSyncClient()), new GetPreGeneratedImages(componentImpl.provideImageService()), new ImageDataUseCase(componentImpl.provideSyncClient(), 0), (GetBannedWords) componentImpl.generationLimitUseCaseProvider.get(), (GetTTIModelsWithLimitGeneration) componentImpl.ratingManagerProvider.get(), new AppPrefsTask(componentImpl.provideRemoteRepository(), 6));
            case 23:
                // A new ImageRepository is assembled per view model from the three image APIs
                // reached through viewModelCImpl.appComponent. provideScope() is called twice,
                // once for the repository and once for the view model.
                return new SingleSelectionGalleryViewModel(ViewModelComponent2.createTaskHandle(viewModelCImpl), viewModelCImpl.savedStateHandle, new ImageRepository((DeviantApi) viewModelCImpl.appComponent.deviantApiProvider.get(), (UnSplashApi) viewModelCImpl.appComponent.unsplashApiProvider.get(), (ImageSearchService) viewModelCImpl.appComponent.imageSearchServiceProvider.get(), AppModuleProviders.provideScope()), AppModuleProviders.provideScope(), AppModuleProviders.provideApplication(componentImpl.applicationModule), (FileUtils) componentImpl.fileUtilsProvider.get(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            case 24:
                // Needs only the speech recognizer holder from the app component.
                return new SpeechToTextViewModel((SpeechRecognizerHolder) componentImpl.speechRecognizerHolderProvider.get());
            case 25:
                // ImagineUpdateHandler is constructed here around the EventEmitter instead of being
                // obtained from a provider.
                return new SplashViewModel((CipherConfigLoader) componentImpl.cipherConfigLoaderProvider.get(), (AppPreferences) componentImpl.appPreferencesProvider.get(), new ImagineUpdateHandler((EventEmitter) componentImpl.eventEmitterProvider.get()), AppModuleProviders.provideApplication(componentImpl.applicationModule));
            case 26: {
                SubscriptionState subscriptionState = componentImpl.providePurchaseRepository();
                Context context = viewModelCImpl.appComponent.applicationModule.context;
                com.bumptech.glide.e_2.checkNotNullFromProvides(context);
                // The ToolsProvider is created fresh around the application context for each view
                // model.
                return new JalriVanViewModel(subscriptionState, new ToolsProvider(context), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            }
            case 27:
                // Needs only the subscription repository and the analytics tracker.
                return new TopBarViewModel(componentImpl.providePurchaseRepository(), (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
            default:
                // Reached for any id outside 0 to 27, and the error carries the id. For example, a
                // provider built with 30 throws an AssertionError whose message is 30.
                throw new AssertionError(this.id);
        }
    }
}
