package no.mivarex.minbank.features.settings.frontpage;

/**
 * Binding entry point that FrontPageSettingsV2FragmentBase casts generatedComponent() to.
 */
public interface FrontPageSettingsV2Injector {
    void inject(FrontPageSettingsFragmentV2 frontPageSettingsFragmentV2);
}
