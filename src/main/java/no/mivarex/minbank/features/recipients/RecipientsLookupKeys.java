/*
 * Supplies one fixed key string, resolved from StringLookup by numeric id.
 */
package no.mivarex.minbank.features.recipients;

import strings.StringLookup;

public abstract class RecipientsLookupKeys {
  public static String getRecipientsLookupKey() {
    return StringLookup.lookup(8548);
  }
}
