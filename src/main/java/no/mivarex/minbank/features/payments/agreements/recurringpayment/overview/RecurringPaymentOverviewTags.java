/*
 * Supplies a string from StringLookup that RecurringPaymentOverviewLookup hands on as a label.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

import strings.StringLookup;

public abstract class RecurringPaymentOverviewTags {
  public static String getTag() {
    return StringLookup.get(2375);
  }
}
