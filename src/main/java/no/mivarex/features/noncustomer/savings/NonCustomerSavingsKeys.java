package no.mivarex.features.noncustomer.savings;

import strings.StringLookup;

public abstract class NonCustomerSavingsKeys {
  public static int requestCodeA;

  public static int requestCodeB;

  public static int requestCodeC;

  public static int requestCodeD;

  public static int requestCodeE;

  static {
    // All five fields are filled together here when the class loads.
    StringLookup.initFields(NonCustomerSavingsKeys.class, 162);
  }
}
