/*
 * Holds every argument of one HomeScreenContent call so that Compose can replay that call when its
 * recompose scope is invalidated. The constructor only copies its 39 arguments into final fields.
 * invoke passes them back in the same order, followed by the composer it receives and the bit
 * masks. The four change masks go through updateChangedFlags, while the two default masks are
 * handed back exactly as recorded. No state is shared between instances, and the Integer argument
 * of invoke is never read.
 */
package app.home.components2;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.home.components.AdvanceSettingsFlags;
import app.model.Mode;
import app.model.Model;
import app.model.PremiumFeatures;
import app.model.Style;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of HomeScreenContent: recomposition calls HomeScreenContent again with the
 * same arguments, the first changed mask marked as forced.
 */
final class HomeScreenContentRestart implements Function2<Composer, Integer, Unit> {
    /**
     * The fields from homeScreenLayout through currentScreen follow HomeScreenContent's parameter
     * order exactly; reordering either side would pass values to the wrong parameters, and the raw
     * List types would not catch it.
     */
    private final List homeScreenLayout;
    private final Style style;
    private final String prompt;
    private final Mode mode;
    private final float scale;
    private final Bitmap bitmap;
    private final List bannedWords;
    private final String negativePrompt;
    private final Function1 onEventTrigger;
    private final boolean isLoading;
    private final int selectedIndex;
    private final List inspirations;
    private final List aspectRatioList;
    private final LazyGridState gridState;
    private final AdvanceSettingsFlags advancedSettingsState;
    /**
     * Boxed Long, so a null seed survives the replay unchanged.
     */
    private final Long seed;
    private final float strength;
    private final Bitmap sourceBitmap;
    private final boolean isGenerating;
    private final boolean isPremium;
    private final boolean isExpanded;
    private final float guidanceScale;
    private final List selectedTagsList;
    private final Model model;
    private final PremiumFeatures premiumFeatures;
    private final boolean isSeedLocked;
    private final List selectedNegativeTagsList;
    private final List savedNegativePrompts;
    private final boolean showBanner;
    private final boolean isOnline;
    private final int imageCount;
    private final Bitmap resultBitmap;
    private final String currentScreen;
    /**
     * Four change masks, because Compose packs three bits per parameter and ten parameters per
     * int: 33 parameters need ceil(33/10) = 4 ints.
     */
    private final int changed;
    private final int changed1;
    private final int changed2;
    private final int changed3;
    /**
     * Two default masks, one bit per parameter and 31 per int: 33 parameters need 2 ints. They
     * mark which parameters took their default value.
     */
    private final int defaults;
    private final int defaults1;

    /**
     * Stores the values without copying them, so mutable lists and bitmaps are shared with the
     * original call.
     */
    HomeScreenContentRestart(List homeScreenLayout, Style style, String prompt, Mode mode, float scale, Bitmap bitmap, List bannedWords, String negativePrompt, Function1 onEventTrigger, boolean isLoading, int selectedIndex, List inspirations, List aspectRatioList, LazyGridState gridState, AdvanceSettingsFlags advancedSettingsState, Long seed, float strength, Bitmap sourceBitmap, boolean isGenerating, boolean isPremium, boolean isExpanded, float guidanceScale, List selectedTagsList, Model model, PremiumFeatures premiumFeatures, boolean isSeedLocked, List selectedNegativeTagsList, List savedNegativePrompts, boolean showBanner, boolean isOnline, int imageCount, Bitmap resultBitmap, String currentScreen, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.homeScreenLayout = homeScreenLayout;
        this.style = style;
        this.prompt = prompt;
        this.mode = mode;
        this.scale = scale;
        this.bitmap = bitmap;
        this.bannedWords = bannedWords;
        this.negativePrompt = negativePrompt;
        this.onEventTrigger = onEventTrigger;
        this.isLoading = isLoading;
        this.selectedIndex = selectedIndex;
        this.inspirations = inspirations;
        this.aspectRatioList = aspectRatioList;
        this.gridState = gridState;
        this.advancedSettingsState = advancedSettingsState;
        this.seed = seed;
        this.strength = strength;
        this.sourceBitmap = sourceBitmap;
        this.isGenerating = isGenerating;
        this.isPremium = isPremium;
        this.isExpanded = isExpanded;
        this.guidanceScale = guidanceScale;
        this.selectedTagsList = selectedTagsList;
        this.model = model;
        this.premiumFeatures = premiumFeatures;
        this.isSeedLocked = isSeedLocked;
        this.selectedNegativeTagsList = selectedNegativeTagsList;
        this.savedNegativePrompts = savedNegativePrompts;
        this.showBanner = showBanner;
        this.isOnline = isOnline;
        this.imageCount = imageCount;
        this.resultBitmap = resultBitmap;
        this.currentScreen = currentScreen;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Only the first mask is OR-ed with 1, setting its lowest bit; changed1 to changed3 keep
        // their recorded bits apart from what updateChangedFlags adjusts.
        HomeScreenContentKt.HomeScreenContent(homeScreenLayout, style, prompt, mode, scale, bitmap, bannedWords, negativePrompt, onEventTrigger, isLoading, selectedIndex, inspirations, aspectRatioList, gridState, advancedSettingsState, seed, strength, sourceBitmap, isGenerating, isPremium, isExpanded, guidanceScale, selectedTagsList, model, premiumFeatures, isSeedLocked, selectedNegativeTagsList, savedNegativePrompts, showBanner, isOnline, imageCount, resultBitmap, currentScreen, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), RecomposeScopeImplKt.updateChangedFlags(changed3), defaults, defaults1);
        // Function2 requires a return value, so the Unit singleton is returned after the replay.
        return Unit.INSTANCE;
    }
}
