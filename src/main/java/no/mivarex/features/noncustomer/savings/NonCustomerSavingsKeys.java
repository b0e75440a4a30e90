/*
 * Five uninitialised static int request-code fields, a StringLookup.initFields call with index
 * 162, and string resource ids copied from R.
 */
package no.mivarex.features.noncustomer.savings;

import strings.StringLookup;

public abstract class NonCustomerSavingsKeys {
  public static int requestCodeA;

  public static int requestCodeB;

  public static int requestCodeC;

  public static int requestCodeD;

  public static int requestCodeE;

  static {
    StringLookup.initFields(NonCustomerSavingsKeys.class, 162);
  }
  /**
   * These run after the static block above, because static initializers execute in textual order.
   */
  public static int topBarTitle = no.mivarex.minbank.R.string.topBarTitle;
  public static int cardTitle = no.mivarex.minbank.R.string.cardTitle;
  public static int cardDescription = no.mivarex.minbank.R.string.cardDescription;
  public static int cardCta = no.mivarex.minbank.R.string.cardCta;
  public static int posterTitle = no.mivarex.minbank.R.string.posterTitle;
  public static int NON_CUSTOMER_SAVINGS_TITLE = no.mivarex.minbank.R.string.NON_CUSTOMER_SAVINGS_TITLE;
  public static int NON_CUSTOMER_SAVINGS_NO_RISK_POSTER = no.mivarex.minbank.R.string.NON_CUSTOMER_SAVINGS_NO_RISK_POSTER;
}
