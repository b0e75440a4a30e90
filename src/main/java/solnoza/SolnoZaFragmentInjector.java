/*
 * Assigns the given SamlWebLauncher to the fragment's customTabActivityHelper field, and a null
 * listener is stored as it is.
 */
package solnoza;

import ciam.login.SamlWebLauncher;
import no.mivarex.minbank.features.solnoza.SolnoZaFragment;

public abstract class SolnoZaFragmentInjector {
    public static void injectListener(SolnoZaFragment instance, SamlWebLauncher listener) {
        instance.customTabActivityHelper = listener;
    }
}
