/*
 * Returns the direct debit key string from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import strings.StringLookup;

public abstract class DirectDebitKeysKt {
  public static String getDirectDebitKey() {
    return StringLookup.get(3149);
  }
}
