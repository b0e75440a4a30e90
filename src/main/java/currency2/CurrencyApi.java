package currency2;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls. A result may be the coroutine-suspended marker instead of a value.
 */
public interface CurrencyApi {
    Object getCurrencies(Continuation continuation);
    /**
     * targetCurrency is the currency code whose rates are requested.
     */
    Object getCurrencyRates(String targetCurrency, Continuation continuation);
}
