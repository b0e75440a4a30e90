package no.mivarex.minbank.features.payments.international.newpayment;

/** Hilt entry point used to inject [NewInternationalPaymentFragment] dependencies. */
public interface NewInternationalPaymentInjector {
    /**
     * The fragment's component is cast to this type; inject runs at most once per fragment.
     */
    void inject(NewInternationalPaymentFragment fragment);
}
