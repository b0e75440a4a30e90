/*
 * Five static int request-code fields with no initializer, a StringLookup.initFields call at class
 * initialization, and static copies of string resource ids from the app's R class.
 */
package no.mivarex.features.noncustomer.payments;

import strings.StringLookup;

public abstract class NonCustomerPaymentsKeys {
  public static int requestCodeA;

  public static int requestCodeB;

  public static int requestCodeC;

  public static int requestCodeD;

  public static int requestCodeE;

  static {
    StringLookup.initFields(NonCustomerPaymentsKeys.class, 175);
  }
  /**
   * Static initializers run in textual order, so these resource ids are assigned only after the
   * initFields call above has returned.
   */
  public static int NON_CUSTOMER_PAYMENTS = no.mivarex.minbank.R.string.NON_CUSTOMER_PAYMENTS;
  public static int ACCESS_YOUR_ACCOUNT = no.mivarex.minbank.R.string.ACCESS_YOUR_ACCOUNT;
  public static int MAKE_PAYMENTS_ACCESS_ACCOUNT = no.mivarex.minbank.R.string.MAKE_PAYMENTS_ACCESS_ACCOUNT;
  public static int NON_CUSTOMER_LOGIN_LABEL = no.mivarex.minbank.R.string.NON_CUSTOMER_LOGIN_LABEL;
  public static int NO_RISK = no.mivarex.minbank.R.string.NO_RISK;
  public static int paymentsTitle = no.mivarex.minbank.R.string.paymentsTitle;
  public static int posterDescription = no.mivarex.minbank.R.string.posterDescription;
}
