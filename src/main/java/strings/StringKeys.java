package strings;

import strings.StringLookup;

public abstract class StringKeys {
  /**
   * Source string for StringValues; the lookup result is returned unchanged.
   */
  public static String key() {
    String a = StringLookup.get(12708);
    return a;
  }
}
