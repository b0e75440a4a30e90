package no.mivarex.minbank.features.settings.frontpage.safetospend;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the key from {@link SafeToSpendSettingsKey} after a null check.
 */
public abstract class SafeToSpendSettingsTitle implements Factory {

  public static String getTitle() {
    // The key passes the null check before it is returned as a String.
    return Preconditions.checkNotNullFromProvides(SafeToSpendSettingsKey.getKey());
  }
}
