package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

/**
 * Binding entry point that MiriZoSettingsFragmentBase casts generatedComponent() to.
 */
public interface MiriZoSettingsInjector {
    void inject(MiriZoSettingsFragment miriZoSettingsFragment);
}
