package no.mivarex.minbank.features.customerservicelinks;

import ae.d_2;

import fe.a_2;

public abstract class CustomerServiceLinksKeyHolder implements a_2 {
   public static final String getKey() {
      // The cast to String throws at runtime if the wrapped call returns another type.
      return (String)d_2.d(CustomerServiceLinksKeys.getKey());
   }
}
