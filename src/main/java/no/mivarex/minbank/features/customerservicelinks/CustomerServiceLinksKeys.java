/*
 * Returns the key string that StringLookup.get yields for 8340.
 */
package no.mivarex.minbank.features.customerservicelinks;

import strings.StringLookup;

public abstract class CustomerServiceLinksKeys {
   public static final String getKey() {
      return StringLookup.get(8340);
   }
}
