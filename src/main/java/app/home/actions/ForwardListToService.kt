package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Forwards a parsed list of style values to the save-styles action.
 */
suspend fun forwardListToService(vm: SharedViewModel, parsedList: List<Any?>) {
    // The two leading arguments are null; only styleList carries data.
    vm.repoActions.saveStyles.invoke(null, null, styleList = parsedList)
}
