/*
 * Returns one fixed key string, read from StringLookup by index.
 */
package no.mivarex.minbank.features.transactiondetails.snake;

import strings.StringLookup;

public abstract class SnakeKeys {
  public static String getKey() {
    return StringLookup.lookup(554);
  }
}
