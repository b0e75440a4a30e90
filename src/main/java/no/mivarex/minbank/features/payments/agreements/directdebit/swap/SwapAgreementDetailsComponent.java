/*
 * Injection contract with one method that fills a SwapAgreementDetailsFragment's dependencies.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

public interface SwapAgreementDetailsComponent {
    void inject(SwapAgreementDetailsFragment fragment);
}
