/*
 * Injection entry point that HiltFromAccountFragment calls, through its component object, to fill
 * a FromAccountFragment.
 */
package account.fragments;

import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.FromAccountFragment;

public interface FromAccountInjector {
    void injectFromAccount(FromAccountFragment fromAccountFragment);
}
