/*
 * Writes the given controller straight into the fragment's listController field, which must be
 * visible within this package.
 */
package no.mivarex.minbank.features.environmentswitcher.view;

public abstract class EnvironmentSwitcherListInjections {
    public static void injectController(EnvironmentSwitcherFragment fragment, EnvironmentSwitcherListController controller) {
        fragment.listController = controller;
    }
}
