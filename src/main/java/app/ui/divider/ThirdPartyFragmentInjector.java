/*
 * Single-method interface through which a generated component injects a ThirdPartyFragment.
 */
package app.ui.divider;

import no.mivarex.minbank.features.settings.thirdparty.ThirdPartyFragment;

public interface ThirdPartyFragmentInjector {
    void injectFragment(ThirdPartyFragment thirdPartyFragment);
}
