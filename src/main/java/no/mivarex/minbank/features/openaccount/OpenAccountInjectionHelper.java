/*
 * Stores the given Navigator directly in the proxy fragment's navigator field, with no null check.
 */
package no.mivarex.minbank.features.openaccount;

import navigation2.Navigator;

public abstract class OpenAccountInjectionHelper {
    public static void setDependency(
            OpenAccountProxyFragment openAccountProxyFragment,
            Navigator navigator
    ) {
        openAccountProxyFragment.navigator = navigator;
    }
}
