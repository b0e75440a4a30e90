/*
 * Returns one fixed string from the shared StringLookup table as a key.
 */
package agreementlist;

import strings.StringLookup;

public abstract class AgreementStringKeys {
  public static String key() {
    return StringLookup.get(4165);
  }
}
