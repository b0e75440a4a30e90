/*
 * Returns CustomerServiceLinksKeys.getKey() after Dagger's provides null check, which throws if
 * the key is null.
 */
package no.mivarex.minbank.features.customerservicelinks;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CustomerServiceLinksKeyHolder implements Factory {
   public static final String getKey() {
      return Preconditions.checkNotNullFromProvides(CustomerServiceLinksKeys.getKey());
   }
}
