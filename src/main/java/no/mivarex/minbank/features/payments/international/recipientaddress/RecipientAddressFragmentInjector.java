/*
 * Declares the single injection method that inject() reaches through the generated component.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress;

public interface RecipientAddressFragmentInjector {
    void injectRecipientAddressFragment(RecipientAddressFragment recipientAddressFragment);
}
