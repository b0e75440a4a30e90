package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation shortcuts for fragments and activities that host a navigation graph.
 */
object NavigationHelper {

    /** The fragment's controller. */
    fun controllerFor(fragment: Fragment): NavController = fragment.findNavController()

    /** The fragment's controller, as the profile details name it. */
    fun findController(fragment: Fragment): NavController = fragment.findNavController()

    /** The fragment's controller, as the currency picker names it. */
    fun findNavController(fragment: Fragment): NavController = fragment.findNavController()

    /** The same, as the subscription overview names it. */
    fun navController(fragment: Fragment): NavController = fragment.findNavController()

    fun from(fragment: Fragment): FragmentNavigation = FragmentNavigation(fragment.findNavController())

    /** The same, as the tips screen names it. */
    fun getInstance(fragment: Fragment): FragmentNavigation = from(fragment)

    /** The same, as the insurance and vehicle screens name it. */
    fun navigatorFor(fragment: Fragment): FragmentNavigation = from(fragment)

    /** The same, as the equities screen names it. */
    fun of(fragment: Fragment): FragmentNavigation = from(fragment)

    /**
     * Navigates unless the controller already shows [destinationId], so a repeated event does not
     * open the same screen twice.
     */
    fun navigate(navController: NavController, directions: NavDirections, destinationId: Int) {
        if (navController.currentDestination?.id != destinationId) {
            navController.navigate(directions)
        }
    }

    /** Navigates only while [currentDestinationId] is the current destination (the budget details' chooser). */
    fun navigateIfCurrent(navController: NavController, directions: NavDirections, currentDestinationId: Int) {
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }

    class FragmentNavigation(private val navController: NavController) {
        /** The screen below the current one, or null at the start of the graph. */
        val startDestination: NavDestination?
            get() = navController.previousBackStackEntry?.destination

        fun onBack(): Boolean = navController.navigateUp()

        /** Back to the previous screen, as onBack. */
        fun goBack(): Boolean = onBack()

        /** Back to the previous screen, as onBack (CurrencyLocationFragment's name). */
        fun navigateBack(): Boolean = onBack()
        /** The error screen that a link's error code names, as the link handler reports it. */
        fun navigateToError(code: Int) = navController.navigate(code)

        /** To a direction or destination id; close goes back (the tips screen's names). */
        fun navigateTo(directions: NavDirections) = navController.navigate(directions)
        fun navigateTo(destinationId: Int) = navController.navigate(destinationId)
        fun close(): Boolean = onBack()
    }
}
