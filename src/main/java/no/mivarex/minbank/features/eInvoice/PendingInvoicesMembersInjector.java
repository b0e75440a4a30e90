/*
 * Contract for injecting all dependencies into a PendingInvoicesFragment.
 */
package no.mivarex.minbank.features.eInvoice;

public interface PendingInvoicesMembersInjector {
    void injectMembers(PendingInvoicesFragment instance);
}
