package navigation2;

import app.util.CoreUtils;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarItemDefaults;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavDestination;

import help.ComposeDispatchLambda;
import icons.NavIconLambda;
import app.dialog.ActionLambda;
import app.ui.dialogs.ScopedComposableLambda;
import app.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

public abstract class BottomNavComponentsKt {
    /**
     * Adds one bar item for screen. The selected state picks the icon, and a tap calls navigateTo
     * through a remembered action.
     */
    public static final void AddItems(final RowScope rowScope, final NavScreen screen, final NavDestination navDestination, final Function1 navigateTo, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(rowScope, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(navigateTo, "navigateTo");
        Composer startRestartGroup = composer.startRestartGroup(-2036826562);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2036826562, i, -1, "com.example.app.navigation.AddItems (BottomNavComponents.kt:58)");
        }
        // Selected when any destination in the hierarchy has this screen's route.
        boolean z = false;
        // A null current destination leaves every item unselected.
        if (navDestination != null) {
            Sequence hierarchy = NavDestination.Companion.getHierarchy(navDestination);
            if (hierarchy != null) {
                Iterator iterator = hierarchy.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((NavDestination) iterator.next()).getRoute(), screen.route)) {
                        z = true;
                        break;
                    }
                }
            }
        }
        int icon = z ? screen.selectedIcon : screen.unselectedIcon;
        NavigationBarItemDefaults navigationBarItemDefaults = NavigationBarItemDefaults.INSTANCE;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i2 = MaterialTheme.$stable;
        long on = ThemeColors.colors(materialTheme, startRestartGroup, i2).on;
        // Mask 114 marks the 0L arguments, at positions 1, 4, 5 and 6, as defaulted, so those
        // colors come from NavigationBarItemDefaults.
        NavigationBarItemColors colors = navigationBarItemDefaults.colors_69fazGs(ThemeColors.colors(materialTheme, startRestartGroup, i2).selected, 0L, ThemeColors.colors(materialTheme, startRestartGroup, i2).indicator, on, 0L, 0L, 0L, startRestartGroup, NavigationBarItemDefaults.$stable << 21, 114);
        startRestartGroup.startReplaceableGroup(511388516);
        // The click action is rebuilt only when navigateTo or screen changes, so the item keeps
        // the same callback across recompositions.
        boolean changed = startRestartGroup.changed(navigateTo) | startRestartGroup.changed(screen);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ActionLambda(21, navigateTo, screen);
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 function0 = (Function0) rememberedValue;
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(startRestartGroup, -1837628125, true, new NavIconLambda(icon, 3));
        // (i & 14) forwards the RowScope change flags. Mask 312 marks the parameters that are left
        // at their defaults.
        NavigationBarKt.NavigationBarItem(rowScope, z, function0, composableLambda, null, false, null, true, colors, null, startRestartGroup, (i & 14) | 12585984, 312);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new ScopedComposableLambda(rowScope, screen, navDestination, navigateTo, i, 3));
    }

    /**
     * The bar is drawn only when z is true. Restart and trace bookkeeping still run when it is
     * hidden.
     */
    public static final void AppBottomNav(final boolean z, final NavDestination navDestination, final Function1 navigateTo, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(navigateTo, "navigateTo");
        Composer startRestartGroup = composer.startRestartGroup(1021125129);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1021125129, i, -1, "com.example.app.navigation.AppBottomNav (BottomNavComponents.kt:21)");
        }
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        // This remember has no keys, so the screen list is built on first composition only. Its
        // order fixes the item order.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = CoreUtils.asList(new NavScreen[]{TextToImageNavItem.INSTANCE, ToolsNavItem.INSTANCE});
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        final List list = (List) rememberedValue;
        if (z) {
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.$stable;
            NavigationBarKt.NavigationBar_HsRjFd4(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(90)), ThemeColors.colors(materialTheme, startRestartGroup, i2).card, 0L, 0.0f, null, ComposableLambdaKt.composableLambda(startRestartGroup, 306578055, true, new AppBottomNavContent(list, navDestination, navigateTo, i)), startRestartGroup, 196614, 28);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Restarts with the same arguments even when z is false, so a later change of z can show
        // or hide the bar.
        endRestartGroup.updateScope(new ComposeDispatchLambda(z, navDestination, navigateTo, i));
    }
}
