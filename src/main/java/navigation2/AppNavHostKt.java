/*
 * Composable entry point that sets up the app's navigation host rooted at the main graph route. It
 * fills in defaulted arguments from the i2 bit mask: a plain modifier, and a global view model
 * obtained through the Hilt factory. It then hands the controller, view model, top bar state and
 * both event callbacks to the graph-building lambda passed to NavHost. Finally it registers itself
 * for recomposition with the original arguments and masks.
 */
package navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.gallery.GalleryScreenContent;
import app.home.topbar.TopBarState;
import app.navgraph.AppNavHostLambda;

import kotlin.jvm.internal.Intrinsics;

import com.framework.GlobalViewModel;

import kotlin.jvm.functions.Function1;

public abstract class AppNavHostKt {
    public static final void AppNavHost(NavHostController navHostController, Modifier modifier, Function1 topLevelEvents, TopBarState topBarState, Function1 bottomLevelEvents, GlobalViewModel globalViewModel, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(navHostController, "navHostController");
        Intrinsics.checkNotNullParameter(topLevelEvents, "topLevelEvents");
        Intrinsics.checkNotNullParameter(topBarState, "topBarState");
        Intrinsics.checkNotNullParameter(bottomLevelEvents, "bottomLevelEvents");
        Composer startRestartGroup = composer.startRestartGroup(-1775158224);
        // Bit 2 of i2 marks the modifier as omitted, so an empty Modifier is used in its place.
        int i3 = i2 & 2;
        Modifier modifier2 = i3 != 0 ? Modifier.Companion : modifier;
        GlobalViewModel globalViewModel2;
        int i4;
        // Default argument: obtain the view model from the Hilt factory of the current store owner.
        if ((i2 & 32) != 0) {
            startRestartGroup.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner current = localViewModelStoreOwner.getCurrent(startRestartGroup, 8);
            // Without a store owner there is nowhere to scope the view model, so composition fails
            // fast here.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current, startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            ViewModel viewModel = ViewModelKt.viewModel(GlobalViewModel.class, current, null, createHiltViewModelFactory, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            globalViewModel2 = (GlobalViewModel) viewModel;
            // Mask -458753 clears bits 0x70000, the three change bits of the sixth parameter,
            // since the caller's flags say nothing about a view model resolved here.
            i4 = i & -458753;
        } else {
            globalViewModel2 = globalViewModel;
            i4 = i;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1775158224, i4, -1, "com.example.app.navigation.AppNavHost (AppNavHost.kt:63)");
        }
        // Shifting the modifier's change bits (mask 0x70) left by 3 moves them into 896 (0x380),
        // NavHost's third-argument slot; 56 sets the bits for the constant route string.
        NavHostKt.NavHost(navHostController, "main_graph_route", modifier2, null, null, null, null, null, null, new AppNavHostLambda(i4, navHostController, globalViewModel2, topBarState, topLevelEvents, bottomLevelEvents), startRestartGroup, ((i4 << 3) & 896) | 56, 504);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means nothing read here can trigger recomposition, so no restart lambda is
        // needed.
        if (endRestartGroup == null) {
            return;
        }
        // Recomposition receives the caller's original i and i2 rather than i4, so the defaults
        // are worked out again each time.
        endRestartGroup.updateScope(new GalleryScreenContent(navHostController, modifier2, topLevelEvents, topBarState, bottomLevelEvents, globalViewModel2, i, i2));
    }
}
