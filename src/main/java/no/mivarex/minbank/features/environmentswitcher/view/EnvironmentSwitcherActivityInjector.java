package no.mivarex.minbank.features.environmentswitcher.view;

/**
 * EnvironmentSwitcherActivityBase casts the result of generatedComponent() to this type, so that object must
 * implement it or injection fails with ClassCastException.
 */
public interface EnvironmentSwitcherActivityInjector {
    void injectActivity(EnvironmentSwitcherActivity activity);
}
