/*
 * Creates a view model by looking up its class name in a map of providers taken from a newly built
 * ViewModelComponent2. Before building that component, create stores the SavedStateHandle and a
 * fresh PendingCloseables on the MaskingProcessor it was given. The component is then built from
 * that processor's appComponent and retainedComponent, a new RetainedLifecycleImpl and the handle.
 * The provider's instance gets the closeables' closeAll attached, so clearing it notifies the
 * listeners gathered for it.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di2.AppComponent;
import app.di2.ViewModelComponent;
import app.di2.ViewModelComponent2;

import com.google.common.collect.ImmutableMap;

import com.bumptech.glide.c_2;
import dagger.hilt.EntryPoints;

import app.components.ViewModelComponentBuilder;
import components.ComponentBuilder;

import javax.inject.Provider;

import processing.MaskingProcessor;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Must actually be a MaskingProcessor, because create casts it and writes per-call state into
     * it; each call replaces the handle and closeables that the previous call left there.
     */
    public final ComponentBuilder entryPoint;

    public HiltViewModelFactory(ComponentBuilder entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // A new set for each call, closed only when the view model made in this call is cleared.
        PendingCloseables pendingCloseables = new PendingCloseables();
        MaskingProcessor maskingProcessor = (MaskingProcessor) this.entryPoint;
        // These getClass calls only throw NullPointerException for a null entry point or handle,
        // before any state is written.
        maskingProcessor.getClass();
        handle.getClass();
        maskingProcessor.savedStateHandle = handle;
        maskingProcessor.pendingCloseables = pendingCloseables;
        // The result of EntryPoints.get is cast to ViewModelComponentBuilder and then to
        // ViewModelComponent2, whose provider fields fill the map. Either cast throws
        // ClassCastException if the type does not match.
        ViewModelComponent2 viewModelComponent =
                (ViewModelComponent2) (ViewModelComponentBuilder) EntryPoints.get(
                        new ViewModelComponent2(
                                (AppComponent) maskingProcessor.appComponent,
                                new RetainedLifecycleImpl(),
                                (ViewModelComponent) maskingProcessor.retainedComponent,
                                handle),
                        ViewModelComponentBuilder.class);
        // 27 equals the number of entries put below; for the builder it is only a sizing hint, so
        // adding entries without changing it still works.
        c_2.c(27, "expectedSize");
        // Map of view model class names to their providers
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(27);
        // Keys are matched against Class.getName(), so they must be exact binary names; a repeated
        // key makes build() throw IllegalArgumentException.
        builder.put("com.mirator.aiart.ui.activity.ActivityViewModel", viewModelComponent.provider0);
        builder.put("ai.prinolix.premium.ui.AvatarIAPViewModel", viewModelComponent.provider1);
        builder.put("com.lanbetec.ui.batch_gallery.LorbeRioViewModel", viewModelComponent.provider2);
        builder.put("com.framework.ui.saved.BatchSavedViewModel", viewModelComponent.provider3);
        builder.put("com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel", viewModelComponent.provider4);
        builder.put("com.mirator.aiart.drawer.ui.DrawerViewModel", viewModelComponent.provider5);
        builder.put("com.valrebex.home.dialog.feedback.FeedbackDialogViewModel", viewModelComponent.provider6);
        builder.put("com.framework.GlobalViewModel", viewModelComponent.provider7);
        builder.put("ai.prinolix.premium.ui.IAPViewModel", viewModelComponent.provider8);
        builder.put("com.valrebex.home.components.ImagePreviewViewModel", viewModelComponent.provider9);
        builder.put("com.valrebex.home.test.DrasaRiaHomeViewModel", viewModelComponent.provider10);
        builder.put("com.valrebex.home.screens.imagesettings.ImageSettingViewModel", viewModelComponent.provider11);
        builder.put("com.valrebex.home.test.FenbeTixHomeViewModel", viewModelComponent.provider12);
        builder.put("vyro.ai.localization.presentation.screen.LanguageSettingsViewModel", viewModelComponent.provider13);
        builder.put("com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel", viewModelComponent.provider14);
        builder.put("com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel", viewModelComponent.provider15);
        builder.put("com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel", viewModelComponent.provider17);
        builder.put("com.valrebex.home.screens.result_screen.ResultViewModel", viewModelComponent.provider18);
        builder.put("com.valrebex.home.screens.saved.SavedViewModel", viewModelComponent.provider19);
        builder.put("com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel", viewModelComponent.provider20);
        builder.put("com.valrebex.home.screens.styles.SelectStyleViewModel", viewModelComponent.provider21);
        builder.put("com.valrebex.home.screens.home.viewmodel.SharedViewModel", viewModelComponent.provider22);
        builder.put("com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel", viewModelComponent.provider23);
        builder.put("com.mirator.speech_to_text.presentation.SpeechToTextViewModel", viewModelComponent.provider24);
        builder.put("com.valrebex.home.screens.splash.SplashViewModel", viewModelComponent.provider25);
        builder.put("com.prinolix.tools.ui.jalrivan.JalriVanViewModel", viewModelComponent.provider26);
        builder.put("com.framework.ui.components.top_bar.TopBarViewModel", viewModelComponent.provider27);
        // Both the map and the component are rebuilt on every call, and only the matching provider
        // is used.
        Provider provider2 = (Provider) builder.build().get(modelClass.getName());
        // A class missing from the map fails here, before any provider runs, with its name in the
        // message.
        if (provider2 == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + "'" + modelClass.getName() + "' to be available in the multi-binding of " + "@HiltViewModelMap" + " but none was found.");
        }
        ViewModel viewModel = (ViewModel) provider2.get();
        // closeAll throws IllegalStateException unless it runs on the main thread, so clearing off
        // that thread notifies no listener.
        viewModel.addCloseable(pendingCloseables::closeAll);
        return viewModel;
    }
}
