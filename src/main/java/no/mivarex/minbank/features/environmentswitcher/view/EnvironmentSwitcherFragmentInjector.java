package no.mivarex.minbank.features.environmentswitcher.view;

/**
 * EnvironmentSwitcherBottomSheetBase casts the result of generatedComponent() to this type before injecting, so
 * that object must implement it.
 */
public interface EnvironmentSwitcherFragmentInjector {
    void injectFragment(EnvironmentSwitcherFragment fragment);
}
