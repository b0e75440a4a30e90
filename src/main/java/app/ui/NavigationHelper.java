/*
 * Navigates to a destination only when the controller is currently at an expected destination, and
 * reports whether it did.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import strings.StringLookup;

public abstract class NavigationHelper {
    public static final  boolean navigateIfCurrent(NavController navController, NavDirections destination, int fromDestinationId) {
        Intrinsics.checkNotNullParameter(navController, StringLookup.a(1452));
        Intrinsics.checkNotNullParameter(destination, "destination");
        androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
        boolean matches;
        // No current destination, or a different current id, gives false with no navigation; for
        // example, fromDestinationId 5 with current id 5 navigates and returns true.
        if(currentDestination != null && currentDestination.getId() == fromDestinationId) {
            matches = true;
        } else {
            matches = false;
        }

        boolean isCurrent = matches;
        if (isCurrent) {
            navController.navigate(destination);
        }

        return isCurrent;
    }
}
