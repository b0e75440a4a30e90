package currency2;

import kotlinx.coroutines.flow.Flow;

/**
 * Each method returns a flow of mapped remote results.
 */
public interface CurrencyRepository {
    Flow observeCurrencies();
    /**
     * targetCurrency is the target currency and must not be null.
     */
    Flow observeCurrencyRate(String targetCurrency);
}
