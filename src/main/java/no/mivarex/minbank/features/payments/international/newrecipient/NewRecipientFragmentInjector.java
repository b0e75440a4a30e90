/*
 * Declares the single injection method that inject() reaches through the generated component.
 */
package no.mivarex.minbank.features.payments.international.newrecipient;

public interface NewRecipientFragmentInjector {
    void injectNewInternationalRecipientFragment(NewInternationalRecipientFragment newInternationalRecipientFragment);
}
