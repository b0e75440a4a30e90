package no.mivarex.minbank.features.settings.frontpage.hint;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the key from {@link HintSettingsKey} after a null check.
 */
public abstract class HintSettingsTitle implements Factory {

  public static String getTitle() {
    // The key passes the null check before it is returned as a String.
    return Preconditions.checkNotNullFromProvides(HintSettingsKey.getKey());
  }
}
