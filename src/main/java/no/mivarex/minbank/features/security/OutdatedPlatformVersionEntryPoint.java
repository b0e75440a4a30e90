/*
 * Contract that OutdatedPlatformVersionHiltActivity casts its component to in order to inject the
 * activity.
 */
package no.mivarex.minbank.features.security;

public interface OutdatedPlatformVersionEntryPoint {
    void injectOutdatedPlatformVersionActivity(OutdatedPlatformVersionActivity outdatedPlatformVersionActivity);
}
