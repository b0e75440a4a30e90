/*
 * Holds a single String ConfigConstant, paired with StringLookup entry 15036, whose value is a
 * relative path carrying query parameters.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class BankIdCustomerPath extends ConfigConstant {
  public static final BankIdCustomerPath INSTANCE = new BankIdCustomerPath();

  private BankIdCustomerPath() {
    super(String.class, StringLookup.lookup(15036), "/segp/apps/besok_kunde/blikunde?productid=STANDARD\\u0026nexturl=/segp/apps/ostva/ost/bestillaksjehandel");
  }
}
