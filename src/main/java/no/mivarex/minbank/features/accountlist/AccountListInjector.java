/*
 * Contract through which the Hilt component fills an AccountListFragment's injected fields.
 */
package no.mivarex.minbank.features.accountlist;

public interface AccountListInjector {
  void inject(AccountListFragment fragment);
}
