package no.mivarex.minbank.features.customerservicelinks;

/**
 * The fragment base casts the object from generatedComponent() to this type before injecting.
 */
public interface CustomerServiceLinksFragmentInjector {
   void injectFragment(CustomerServiceLinksFragment fragment);
}
