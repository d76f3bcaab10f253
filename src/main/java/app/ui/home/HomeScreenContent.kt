/*
 * Holds every argument of one top-bar render and replays it as a Function2<Composer, Int, Unit>,
 * so Compose can call it again with a Composer. invoke wraps a TopBarContent call in a @Composable
 * lambda, then calls that lambda through its (Composer, Int) form with the stored flags. The
 * file-level suppression lets the file refer to members that would otherwise be invisible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.home.topbar.TopBarState
import app.settings.AppPreferences
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1

/** Renders the top bar from the current state. */
internal class HomeScreenContent(
    private val modifier: Modifier,
    private val destination: NavDestination?,
    private val showTopBar: Boolean,
    private val topBarState: TopBarState,
    private val showSideMenu: Boolean,
    private val showBackButton: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val enableNext: Boolean,
    private val showDone: Boolean,
    private val showShare: Boolean,
    private val showApply: Boolean,
    private val showMenu: Boolean,
    private val showPro: Boolean,
    private val showLongSave: Boolean,
    private val showSearch: Boolean,
    private val showFooter: Boolean,
    private val onEvent: (Any?) -> Unit,
    private val preferences: AppPreferences,
    private val changedFlags: Int,
    private val changedFlags2:Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /** Renders the top bar from the current state. */
    override fun invoke(
        _call: Composer,
        _condition: Int,
    ) {
        // Requires destination, title and subtitle to be non-null: each is unwrapped with !!
        // inside the lambda, so a null one throws NullPointerException when the body runs.
        val body: @Composable () -> Unit = { TopBarContent(
            modifier,
            destination!!,
            showTopBar,
            topBarState,
            showSideMenu,
            showBackButton,
            title!!,
            subtitle!!,
            enableNext,
            showDone,
            showShare,
            showApply,
            showMenu,
            showPro,
            showLongSave,
            showSearch,
            showFooter,
            onEvent,
            preferences,
        ) }
        // The incoming _condition is ignored; changedFlags gets bit 0 set, the force-recompose bit
        // in Compose's changed flags, before updateChangedFlags, e.g. 6 becomes 7.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(_call, updateChangedFlags(changedFlags or 1))
    }
}
