package no.mivarex.minbank.features.recipients;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecipientsLookupKeyFactory implements Factory {
  /**
   * Same key as RecipientsLookupKeys, passed through Preconditions.checkNotNullFromProvides and cast to String.
   */
  public static String provideRecipientsLookupKey() {
    return Preconditions.checkNotNullFromProvides(RecipientsLookupKeys.getRecipientsLookupKey());
  }
}
