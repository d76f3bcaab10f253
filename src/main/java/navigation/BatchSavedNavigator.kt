/*
 * Navigates to the BatchSaved route, passing the given URI string as its savedImageUri query
 * argument.
 */
package navigation

import androidx.navigation.NavHostController

class BatchSavedNavigator(
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(selectedImageUri: String) {
        val encodedUri = selectedImageUri
        navController.navigate("BatchSaved?savedImageUri=$encodedUri")
    }
}
