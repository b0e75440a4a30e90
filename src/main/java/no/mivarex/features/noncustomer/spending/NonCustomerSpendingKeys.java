/*
 * Five uninitialised request-code ints, a StringLookup.initFields call with index 17, then two
 * string resource ids from R assigned after it.
 */
package no.mivarex.features.noncustomer.spending;

import strings.StringLookup;

public abstract class NonCustomerSpendingKeys {
  public static int requestCodeA;

  public static int requestCodeB;

  public static int requestCodeC;

  public static int requestCodeD;

  public static int requestCodeE;

  static {
    StringLookup.initFields(NonCustomerSpendingKeys.class, 17);
  }
  public static int topBarTitle = no.mivarex.minbank.R.string.topBarTitle;
  public static int posterText = no.mivarex.minbank.R.string.posterText;
}
