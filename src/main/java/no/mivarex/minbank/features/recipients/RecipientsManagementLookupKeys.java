/*
 * Supplies the management lookup key, a fixed string fetched from StringLookup by id.
 */
package no.mivarex.minbank.features.recipients;

import strings.StringLookup;

public abstract class RecipientsManagementLookupKeys {
  public static String getRecipientsManagementLookupKey() {
    return StringLookup.lookup(8514);
  }
}
