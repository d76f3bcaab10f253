/*
 * Composes the home screen as a two-column lazy vertical grid whose items come from a
 * HomeGridContent built from nearly every argument. It follows the Compose restart-group protocol:
 * it opens a group, applies the default for isLoading, lays out the grid and closes the group.
 * When the runtime returns a scope, it registers a HomeScreenContentRestart that carries the same
 * arguments and masks, so recomposition can call the function again.
 */
package app.home.components2;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import app.home.components.AdvanceSettingsFlags;
import app.model.Mode;
import app.model.Model;
import app.model.PremiumFeatures;
import app.model.Style;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class HomeScreenContentKt {
    public static final void HomeScreenContent(List homeScreenLayout, Style style, String prompt, Mode mode, float scale, Bitmap bitmap, List bannedWords, String negativePrompt, Function1 onEventTrigger, boolean isLoading, int selectedIndex, List inspirations, List aspectRatioList, LazyGridState gridState, AdvanceSettingsFlags advancedSettingsState, Long seed, float strength, Bitmap sourceBitmap, boolean isGenerating, boolean isPremium, boolean isExpanded, float guidanceScale, List selectedTagsList, Model model, PremiumFeatures premiumFeatures, boolean isSeedLocked, List selectedNegativeTagsList, List savedNegativePrompts, boolean showBanner, boolean isOnline, int imageCount, Bitmap resultBitmap, String currentScreen, Composer composer, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        Intrinsics.checkNotNullParameter(homeScreenLayout, "homeScreenLayout");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(bannedWords, "bannedWords");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(onEventTrigger, "onEventTrigger");
        Intrinsics.checkNotNullParameter(inspirations, "inspirations");
        Intrinsics.checkNotNullParameter(aspectRatioList, "aspectRatioList");
        Intrinsics.checkNotNullParameter(gridState, "gridState");
        Intrinsics.checkNotNullParameter(advancedSettingsState, "advancedSettingsState");
        Intrinsics.checkNotNullParameter(selectedTagsList, "selectedTagsList");
        Intrinsics.checkNotNullParameter(premiumFeatures, "premiumFeatures");
        Intrinsics.checkNotNullParameter(selectedNegativeTagsList, "selectedNegativeTagsList");
        Intrinsics.checkNotNullParameter(savedNegativePrompts, "savedNegativePrompts");
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        // Opens the restart group that endRestartGroup closes below; every path between the two
        // must reach that call.
        Composer composerStartRestartGroup = composer.startRestartGroup(-556547036);
        // Default value for isLoading when its default bit is set
        if ((defaults & 0x200) != 0) {
            // 0x200 is 1 << 9, and isLoading is the tenth argument (zero-based position 9), so
            // this bit marks it as omitted by the caller.
            isLoading = false;
        }
        // Trace start and end are both gated on the same check, so they stay paired when tracing
        // is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-556547036, changed, changed1, "com.valrebex.home.screens.home.components.HomeScreenContent (HomeScreenContent.kt:70)");
        }
        // Fixed(2) gives exactly two columns. In the grid call, changed1 holds the masks of
        // arguments 10 to 19, and gridState is argument 13, so its bits sit at 10 to 12. Shifting
        // right by 3 and masking with 0x380 moves them into bits 7 to 9, the grid's state slot.
        // 0x1b0000 writes 0b011 into slots 5 and 6, the two spacing arguments. The default mask
        // 922 (binary 1110011010) marks positions 1, 3, 4, 7, 8 and 9 as defaulted, which are
        // exactly where null or false is passed.
        GridCells.Fixed fixed = new GridCells.Fixed(2);
        // The last three ints are the grid's two change masks and its default mask (the overscroll
        // effect, null, is defaulted too), and they match this exact argument order. Reordering or
        // adding arguments means they must be recomputed.
        LazyGridDslKt.LazyVerticalGrid(fixed, null, gridState, null, false, HomeGridContentKt.getHomeGridSpacing(), HomeGridContentKt.getHomeGridSpacing(), null, false, null, new HomeGridContent(inspirations, homeScreenLayout, isLoading, isOnline, onEventTrigger, changed2, changed, showBanner, bitmap, resultBitmap, prompt, isGenerating, imageCount, selectedTagsList, bannedWords, changed1, changed3, advancedSettingsState, sourceBitmap, model, style, premiumFeatures, isPremium, isExpanded, mode, currentScreen, negativePrompt, selectedNegativeTagsList, savedNegativePrompts, aspectRatioList, selectedIndex, strength, guidanceScale, seed, isSeedLocked, scale), composerStartRestartGroup, changed1 >> 3 & 0x380 | 0x1b0000, 0, 922);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a restart, and
        // then no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda receives isLoading after its default was applied, along with the
            // unchanged defaults mask, so a restart re-applies the same default.
            scopeUpdateScopeEndRestartGroup.updateScope(new HomeScreenContentRestart(homeScreenLayout, style, prompt, mode, scale, bitmap, bannedWords, negativePrompt, onEventTrigger, isLoading, selectedIndex, inspirations, aspectRatioList, gridState, advancedSettingsState, seed, strength, sourceBitmap, isGenerating, isPremium, isExpanded, guidanceScale, selectedTagsList, model, premiumFeatures, isSeedLocked, selectedNegativeTagsList, savedNegativePrompts, showBanner, isOnline, imageCount, resultBitmap, currentScreen, changed, changed1, changed2, changed3, defaults, defaults1));
        }
    }
}
