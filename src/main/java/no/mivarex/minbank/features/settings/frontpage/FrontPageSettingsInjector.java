package no.mivarex.minbank.features.settings.frontpage;

/**
 * Binding entry point that FrontPageSettingsFragmentBase casts d() to.
 */
public interface FrontPageSettingsInjector {
    void inject(FrontPageSettingsFragment frontPageSettingsFragment);
}
