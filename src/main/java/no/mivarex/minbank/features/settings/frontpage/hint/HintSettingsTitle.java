package no.mivarex.minbank.features.settings.frontpage.hint;

import provision.ArgumentsLookup;

import providers.ArgumentsProvider;

/**
 * Provides the key from {@link HintSettingsKey} after a null check.
 */
public abstract class HintSettingsTitle implements ArgumentsProvider {

  public static String getTitle() {
    // The key passes the null check before it is returned as a String.
    return (String) ArgumentsLookup.requireNonNull(HintSettingsKey.getKey());
  }
}
