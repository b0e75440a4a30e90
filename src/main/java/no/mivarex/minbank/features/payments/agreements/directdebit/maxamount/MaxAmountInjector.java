/*
 * Injection entry point: MaxAmountBaseFragment casts its generated component to this type to
 * inject the form fragment.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

public interface MaxAmountInjector {
    void inject(MaxAmountUpdateFormFragment maxAmountUpdateFormFragment);
}
