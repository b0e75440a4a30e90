package no.mivarex.minbank.features.recipients;

import ae.d_2;

import fe.a_2;

public abstract class RecipientsLookupKeyFactory implements a_2 {
  /**
   * Same key as RecipientsLookupKeys, passed through d_2.d and cast to String.
   */
  public static String provideRecipientsLookupKey() {
    return (String) d_2.d(RecipientsLookupKeys.getRecipientsLookupKey());
  }
}
