/*
 * Declares two request-code ints and calls StringLookup.initFields with index 15. It then copies
 * one drawable id from R.
 */
package no.mivarex.features.noncustomer.spending;

import strings.StringLookup;

public abstract class NonCustomerSpendingIds {
  public static int requestCodeA;

  public static int requestCodeB;

  static {
    StringLookup.initFields(NonCustomerSpendingIds.class, 15);
  }
  public static int posterImage = no.mivarex.minbank.R.drawable.posterImage;
}
