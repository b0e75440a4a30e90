/*
 * Declares back and forward navigation. When options are left out, both the one-argument navigate
 * and the DefaultImpls bridge pass a fresh NavigationOptions to the two-argument navigate.
 */
package navigation2;

import app.navigation.Navigation;

import strings.StringLookup;

public interface Navigator {

    public boolean navigateBack();

    public void navigate(Navigation navigation, NavigationOptions navigationOptions);

    /** Navigates with the default options. */
    default void navigate(Navigation navigation) {
        navigate(navigation, new NavigationOptions());
    }

    // Default-argument bridge: bit 1 of the mask selects default navigation options.
    public abstract class DefaultImpls {
        /**
         * Example: mask 2 or 3 replaces the passed options with new ones, and mask 0 or 1 keeps
         * them. A non-null marker throws before that check.
         */
        public static void navigate(Navigator navigator, Navigation navigation, NavigationOptions navigationOptions, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.get(76));
            }
            if ((mask & 2) != 0) {
                navigationOptions = new NavigationOptions();
            }
            navigator.navigate(navigation, navigationOptions);
        }
    }
}
