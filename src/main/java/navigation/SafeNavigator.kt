package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only from the screen that asked, so a second tap after the first navigation has
 * started is ignored.
 */
object SafeNavigator {
    fun navigate(navController: NavController, directions: NavDirections, fromDestinationId: Int) {
        if (navController.currentDestination?.id == fromDestinationId) {
            navController.navigate(directions)
        }
    }
}
