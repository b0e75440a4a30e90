package no.mivarex.minbank.features.environmentswitcher.view;

/**
 * EnvironmentSwitcherActivityBase casts the result of d() to this type, so that object must
 * implement it or injection fails with ClassCastException.
 */
public interface EnvironmentSwitcherActivityInjector {
    void injectActivity(EnvironmentSwitcherActivity activity);
}
