/*
 * Merges the currency list with the exchange rates for one target currency into a single list of
 * CurrencyWithRateDto, and emits it again whenever either source flow emits. Both sources are
 * registered in a Combiner under named keys, and the Combiner decides between loading, error and
 * success. The merge runs on the injected IO dispatcher.
 */
package market.rates

import app.combine.Combine
import app.combine.Combiner
import currency.CurrencyDto
import currency.CurrencyRateDto
import currency.CurrencyWithRateDto
import currency2.CurrencyRepository as CurrencyDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import status.Resource
import strings.StringLookup

class CurrencyRepository(
    private val repository: CurrencyDataSource,
    private val dispatcherIo: CoroutineDispatcher
) {
    /**
     * targetCurrency chooses which set of rates the data source observes, and it defaults to NOK.
     */
    fun getRates(targetCurrency: String = "NOK"): Flow<Resource<List<CurrencyWithRateDto>>> {
        // combine waits until both sources have emitted once, then recomputes on every new value
        // from either; the casts widen the element types so both fit the Combiner entries.
        return combine(repository.observeCurrencies() as Flow<Resource<*>>, repository.observeCurrencyRate(targetCurrency) as Flow<Resource<*>>) { currency, rate ->
            val currencyKey = StringLookup.get(5839)
            val combiner = Combiner(
                arrayOf(
                    Combine(currencyKey, currency, CurrencyDto::class),
                    Combine("currencyRate", rate, CurrencyRateDto::class)
                ),
                true
            )
            // Combiner.isLoading is tested first, so it wins over hasError when both are true.
            when {
                combiner.isLoading() -> Resource.loading<List<CurrencyWithRateDto>>()
                combiner.hasError() -> Resource.error<List<CurrencyWithRateDto>>(combiner.error(), null)
                else -> {
                    val currencyList = combiner.getList<CurrencyDto>(currencyKey)
                    val currencyRates = combiner.getList<CurrencyRateDto>("currencyRate")
                    // The output follows currency code order, and each currency takes the first
                    // rate whose baseCurrency equals its code.
                    val sortedCurrency = currencyList.sortedWith { a, b -> compareValues(a.currency, b.currency) }
                    val sortedCurrencyRates = currencyRates.sortedWith { a, b -> compareValues(a.baseCurrency, b.baseCurrency) }
                    Resource.success(
                        sortedCurrency.map { dto ->
                        val matches = sortedCurrencyRates.firstOrNull { rates -> rates.baseCurrency == dto.currency }
                        // A currency with no matching rate is still included, with empty strings
                        // for its base fields and 0.0 for all five rates. For example, unit 100
                        // with no rate gives unit 100.0 and midRate 0.0.
                        CurrencyWithRateDto(
                            dto.currency,
                            dto.country,
                            dto.currencyName,
                            dto.countryName,
                            dto.flag,
                            matches?.baseCurrency ?: "",
                            matches?.baseCountry ?: "",
                            matches?.updatedDate ?: "",
                            dto.unit.toDouble(),
                            matches?.buyRateTransfer ?: 0.0,
                            matches?.sellRateTransfer ?: 0.0,
                            matches?.midRate ?: 0.0,
                            matches?.buyRateCash ?: 0.0,
                            matches?.sellRateCash ?: 0.0,
                        )
                        }
                    )
                }
            }
        }.flowOn(dispatcherIo)
    }
}
