package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import no.mivarex.minbank.common.util.NavigationUtils

/** Navigates only while [currentDestinationId] is current, as [NavigationUtils] does. */
fun NavController.navigateIfCurrent(direction: NavDirections, currentDestinationId: Int): Boolean =
    with(NavigationUtils) { navigateIfCurrent(direction, currentDestinationId) }
