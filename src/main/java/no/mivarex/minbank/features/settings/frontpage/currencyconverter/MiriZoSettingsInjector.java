package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

/**
 * Binding entry point that MiriZoSettingsFragmentBase casts d() to.
 */
public interface MiriZoSettingsInjector {
    void inject(MiriZoSettingsFragment miriZoSettingsFragment);
}
