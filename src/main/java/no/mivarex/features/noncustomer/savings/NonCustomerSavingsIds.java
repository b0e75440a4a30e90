/*
 * Declares requestCode and calls StringLookup.initFields with index 238 at class initialization.
 * After that call it copies two drawable resource ids from R.
 */
package no.mivarex.features.noncustomer.savings;

import strings.StringLookup;

public abstract class NonCustomerSavingsIds {
  public static int requestCode;

  static {
    StringLookup.initFields(NonCustomerSavingsIds.class, 238);
  }
  public static int posterImage = no.mivarex.minbank.R.drawable.posterImage;
  public static int IC_LOCK = no.mivarex.minbank.R.drawable.IC_LOCK;
}
