package no.mivarex.minbank.features.recipients.internationalindependentflow;

public interface IndependentInternationalRecipientFragmentInjector {

    /**
     * The object returned by generatedComponent() in HiltInternationalRecipientFragmentBase must implement this, or
     * inject() throws ClassCastException.
     */
    void injectFragment(IndependentInternationalRecipientFragment fragment);
}
