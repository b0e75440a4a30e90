/*
 * Contract that RootCheckHiltActivity casts its component to in order to inject the activity.
 */
package no.mivarex.minbank.features.security;

public interface RootCheckEntryPoint {
    void injectRootCheckActivity(RootCheckActivity rootCheckActivity);
}
