/*
 * Declares static int requestCode and calls StringLookup.initFields with index 243 once, at class
 * initialization.
 */
package no.mivarex.features.noncustomer.payments;

import strings.StringLookup;

public abstract class NonCustomerPaymentsIds {
  public static int requestCode;

  static {
    StringLookup.initFields(NonCustomerPaymentsIds.class, 243);
  }
}
