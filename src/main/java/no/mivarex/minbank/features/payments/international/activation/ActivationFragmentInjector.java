package no.mivarex.minbank.features.payments.international.activation;

/** Hilt entry point used to inject [InternationalPaymentActivationFragment] dependencies. */
public interface ActivationFragmentInjector {
    /**
     * The fragment's component is cast to this type; inject runs at most once per fragment.
     */
    void inject(InternationalPaymentActivationFragment fragment);
}
