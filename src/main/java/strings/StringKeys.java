/*
 * Returns one fixed string from the StringLookup table as a key.
 */
package strings;

import strings.StringLookup;

public abstract class StringKeys {
  public static String key() {
    return StringLookup.get(12708);
  }
}
