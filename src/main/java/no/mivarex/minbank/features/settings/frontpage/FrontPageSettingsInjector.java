package no.mivarex.minbank.features.settings.frontpage;

/**
 * Binding entry point that FrontPageSettingsFragmentBase casts generatedComponent() to.
 */
public interface FrontPageSettingsInjector {
    void inject(FrontPageSettingsFragment frontPageSettingsFragment);
}
