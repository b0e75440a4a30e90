package currency2;

import app.flow.Flow2;

/**
 * Each method returns a flow of mapped remote results.
 */
public interface CurrencyRepository {
    Flow2 observeCurrencies();
    /**
     * str is the target currency and must not be null.
     */
    Flow2 observeCurrencyRate(String str);
}
