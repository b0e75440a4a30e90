/*
 * Method the fragment component exposes to inject a MessageReferenceFragment's members.
 */
package no.mivarex.minbank.features.payments.message;

public interface MessageReferenceFragmentInjector {
    void inject(MessageReferenceFragment fragment);
}
