/*
 * Static Dagger provision of the management lookup key; checkNotNullFromProvides throws if the key
 * is null, so a null never reaches an injection site.
 */
package no.mivarex.minbank.features.recipients;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecipientsManagementLookupKeyFactory implements Factory {
  /**
   * Same key as RecipientsManagementLookupKeys, passed through Preconditions.checkNotNullFromProvides and cast.
   */
  public static String provideRecipientsManagementLookupKey() {
    return Preconditions.checkNotNullFromProvides(RecipientsManagementLookupKeys.getRecipientsManagementLookupKey());
  }
}
