/*
 * Gives the Hilt view model factory the fully qualified class names of the view models it may
 * build, and hands out view model component builders over the app component and a retained
 * component. getViewModelKeys fills a 27-slot array, with six names written directly and 21 copied
 * from a second array, and returns what a1_2.t makes from the count and the array. Both components
 * are fixed at construction and reused by every builder.
 */
package app.di2;

import app.imagine.ui.ProcessingState;

import app.viewmodel.ActivityEntryPoint;
import app.viewmodel.ViewModelKeySource;

import com.google.common.collect.a1_2;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import processing.MaskingProcessor;

public final class ViewModelKeys implements ProcessingState, ViewModelKeySource, ActivityEntryPoint, GeneratedComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    public final AppComponent dependencies;
    public final ViewModelComponent scope;

    /**
     * Neither argument is null-checked; both are passed unchanged to each builder created in
     * getViewModelComponentBuilder.
     */
    public ViewModelKeys(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.dependencies = appComponent;
        this.scope = viewModelComponent;
    }

    public final a1_2 getViewModelKeys() {
        // These 21 names fill slots 6 to 26 of the result, in the order written here.
        String[] remainingKeys = {"com.valrebex.home.dialog.feedback.FeedbackDialogViewModel", "com.framework.GlobalViewModel",
                "ai.prinolix.premium.ui.IAPViewModel", "com.valrebex.home.components.ImagePreviewViewModel",
                "com.valrebex.home.test.DrasaRiaHomeViewModel",
                "com.valrebex.home.screens.imagesettings.ImageSettingViewModel",
                "com.valrebex.home.test.FenbeTixHomeViewModel",
                "vyro.ai.localization.presentation.screen.LanguageSettingsViewModel",
                "com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel",
                "com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel",
                "com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel",
                "com.valrebex.home.screens.result_screen.ResultViewModel",
                "com.valrebex.home.screens.saved.SavedViewModel",
                "com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel",
                "com.valrebex.home.screens.styles.SelectStyleViewModel",
                "com.valrebex.home.screens.home.viewmodel.SharedViewModel",
                "com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel",
                "com.mirator.speech_to_text.presentation.SpeechToTextViewModel",
                "com.valrebex.home.screens.splash.SplashViewModel",
                "com.prinolix.tools.ui.jalrivan.JalriVanViewModel",
                "com.framework.ui.components.top_bar.TopBarViewModel"};
        int ignored = a1_2.e;
        // 27 is the six direct entries plus the 21 copied below; adding a name means changing this
        // size, the copy length and the count passed to a1_2.t together.
        Object[] keys = new Object[27];
        keys[0] = "com.mirator.aiart.ui.activity.ActivityViewModel";
        keys[1] = "ai.prinolix.premium.ui.AvatarIAPViewModel";
        keys[2] = "com.lanbetec.ui.batch_gallery.LorbeRioViewModel";
        keys[3] = "com.framework.ui.saved.BatchSavedViewModel";
        keys[4] = "com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel";
        keys[5] = "com.mirator.aiart.drawer.ui.DrawerViewModel";
        // A copy length beyond the 21 elements of remainingKeys, or past the end of keys, makes
        // System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(remainingKeys, 0, keys, 6, 21);
        return a1_2.t(27, keys);
    }

    /** What hiltViewModel() builds a view model component with: the builder over this activity's components. */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call creates a fresh builder, but the components it receives are the same two
        // instances every time.
        return new MaskingProcessor(this.dependencies, this.scope);
    }
}
