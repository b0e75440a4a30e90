/*
 * Contract that AppBlockHiltActivity casts its component to in order to inject the activity.
 */
package no.mivarex.minbank.features.security;

public interface AppBlockEntryPoint {
    void injectAppBlockActivity(AppBlockActivity appBlockActivity);
}
