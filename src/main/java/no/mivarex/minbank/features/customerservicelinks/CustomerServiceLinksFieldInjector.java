/*
 * Static setter that writes the given LinkHandler into a CustomerServiceLinksFragment's
 * linkHandler field.
 */
package no.mivarex.minbank.features.customerservicelinks;

import no.mivarex.minbank.features.links.LinkHandler;

public abstract class CustomerServiceLinksFieldInjector {
   public static final void injectLinksPresenter(CustomerServiceLinksFragment fragment, LinkHandler linkHandler) {
      fragment.linkHandler = linkHandler;
   }
}
