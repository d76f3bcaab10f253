/*
 * Holds every argument of one AppNavHost call, including its change and default flags, and replays
 * that call with whatever composer it is given.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.home.topbar.TopBarState;

import com.framework.GlobalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation2.AppNavHostKt;

/**
 * AppNavHost's restart: when its scope recomposes, AppNavHost runs again with the arguments of the
 * first call.
 */
public final class GalleryScreenContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController navHostController;
    public final Modifier modifier;
    public final Function1 topLevelEvents;
    public final TopBarState topBarState;
    public final Function1 bottomLevelEvents;
    public final GlobalViewModel globalViewModel;
    /**
     * These are the flags of the first call; invoke passes them with the lowest bit set, so 6 goes
     * out as 7, while defaults goes through unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * The constructor stores the arguments as they are, so a replay gets the same lambdas, state
     * and view model objects the first call used.
     */
    public GalleryScreenContent(NavHostController navHostController, Modifier modifier, Function1 topLevelEvents, TopBarState topBarState, Function1 bottomLevelEvents, GlobalViewModel globalViewModel, int changed, int defaults) {
        this.navHostController = navHostController;
        this.modifier = modifier;
        this.topLevelEvents = topLevelEvents;
        this.topBarState = topBarState;
        this.bottomLevelEvents = bottomLevelEvents;
        this.globalViewModel = globalViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is not read; only the composer passed in is forwarded, and Unit is
     * returned as Function2 requires.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AppNavHostKt.AppNavHost(navHostController, modifier, topLevelEvents, topBarState, bottomLevelEvents, globalViewModel, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
