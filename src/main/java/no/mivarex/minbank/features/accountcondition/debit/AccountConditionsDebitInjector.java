/*
 * Contract through which the Hilt component fills an AccountConditionsDebitFragment's injected
 * fields.
 */
package no.mivarex.minbank.features.accountcondition.debit;

public interface AccountConditionsDebitInjector {
  void inject(AccountConditionsDebitFragment fragment);
}
