package no.mivarex.minbank.features.payments.international.currencypicker;

/** Hilt entry point used to inject [CurrencyPickerFragment] dependencies. */
public interface CurrencyPickerInjector {
    /**
     * The fragment's component is cast to this type; inject runs at most once per fragment.
     */
    void inject(CurrencyPickerFragment fragment);
}
