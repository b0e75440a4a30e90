/*
 * Contract through which the Hilt component fills an AccountFilterFragment's injected fields.
 */
package no.mivarex.minbank.features.accountdetails.filter;

public interface AccountFilterInjector {
  void inject(AccountFilterFragment fragment);
}
