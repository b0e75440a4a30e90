package no.mivarex.features.openaccount;

import checks.ArgumentsLookup;
import providers.ArgumentsProvider;

public abstract class OpenAccountStringResolver implements ArgumentsProvider {
  public static String resolveText() {
    // The looked-up key goes through checkNotNull before the cast to String.
    return (String) ArgumentsLookup.checkNotNull(OpenAccountTextKeys.getTextKey());
  }
}
