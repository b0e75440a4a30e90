/*
 * Callback that HiltToAccountFragment invokes on its component object to inject a
 * ToAccountFragment.
 */
package account.fragments;

import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.ToAccountFragment;

public interface ToAccountInjector {
    void injectToAccount(ToAccountFragment toAccountFragment);
}
