package no.mivarex.minbank.features.settings.appearancesettings;

/**
 * The object from generatedComponent() in HiltAppearanceSettingsFragment must implement this, or the cast there
 * fails.
 */
public interface AppearanceSettingsInjector {
    void injectFragment(AppearanceSettingsFragment instance);
}
