/*
 * Supplies the payment feature key, read from the shared string table.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment;

import strings.StringLookup;

public abstract class PaymentFeatureKeys {
  public static String getFeatureKey() {
    return StringLookup.get(8458);
  }
}
