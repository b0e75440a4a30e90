/*
 * Contract through which the Hilt component fills an AccountDetailsFragment's injected fields.
 */
package no.mivarex.minbank.features.accountdetails;

public interface AccountDetailsInjector {
  void inject(AccountDetailsFragment fragment);
}
