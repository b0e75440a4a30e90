/*
 * Injection entry point that OpenAccountBaseFragment casts its generated component to.
 */
package no.mivarex.features.openaccount;

public interface OpenAccountInjector {
  void injectOpenAccountFragment(OpenAccountFragment fragment);
}
