package no.mivarex.minbank.features.payments.international.countrypicker;

/** Hilt entry point used to inject [CountryPickerFragment] dependencies. */
public interface CountryPickerInjector {
    /**
     * The fragment's component is cast to this type; inject runs at most once per fragment.
     */
    void inject(CountryPickerFragment fragment);
}
