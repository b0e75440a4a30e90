package app.ui;

import we.s_2;

import y1.n_2;
import y1.u_2;

import strings.StringLookup;

public abstract class NavigationHelper {
    public static final  boolean navigateIfCurrent(n_2 navController, u_2 destination, int fromDestinationId) {
        s_2.i(navController, StringLookup.a(1452));
        s_2.i(destination, "destination");
        y1.s_2 currentDestination = navController.C();
        boolean matches;
        // Navigation happens only from the expected destination; with no current destination, or
        // one with another id, nothing is done and false is returned.
        if(currentDestination != null && currentDestination.z() == fromDestinationId) {
            matches = true;
        } else {
            matches = false;
        }

        boolean isCurrent = matches;
        if (isCurrent) {
            navController.Z(destination);
        }

        return isCurrent;
    }
}
