package mirizo;

import no.mivarex.minbank.features.mirizo.settings.MiriZoBottomSheetFragment;

public interface MiriZoFragmentInjector {
    /**
     * Injects dependencies into the given MiriZoBottomSheetFragment instance.
     */
    void injectFragment(MiriZoBottomSheetFragment miriZoBottomSheetFragment);
}
