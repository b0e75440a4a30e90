package no.mivarex.minbank.features.recipients;

import ae.d_2;

import fe.a_2;

public abstract class RecipientsManagementLookupKeyFactory implements a_2 {
  /**
   * Same key as RecipientsManagementLookupKeys, passed through d_2.d and cast.
   */
  public static String provideRecipientsManagementLookupKey() {
    return (String) d_2.d(RecipientsManagementLookupKeys.getRecipientsManagementLookupKey());
  }
}
