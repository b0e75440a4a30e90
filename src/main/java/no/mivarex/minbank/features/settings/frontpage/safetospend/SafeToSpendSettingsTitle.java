package no.mivarex.minbank.features.settings.frontpage.safetospend;

import provision.ArgumentsLookup;

import providers.ArgumentsProvider;

/**
 * Provides the key from {@link SafeToSpendSettingsKey} after a null check.
 */
public abstract class SafeToSpendSettingsTitle implements ArgumentsProvider {

  public static String getTitle() {
    // The key passes the null check before it is returned as a String.
    return (String) ArgumentsLookup.requireNonNull(SafeToSpendSettingsKey.getKey());
  }
}
