package no.mivarex.minbank.features.payments.international.bankaccount;

/** Hilt entry point used to inject [BankAccountValidationFragment] dependencies. */
public interface BankAccountValidationInjector {
    /**
     * The fragment's component is cast to this type; inject runs at most once per fragment.
     */
    void inject(BankAccountValidationFragment fragment);
}
