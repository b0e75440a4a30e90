package market.rates

import app.combine.Combine
import app.combine.Combiner
import currency.CurrencyDto
import currency.CurrencyRateDto
import currency.CurrencyWithRateDto
import currencydata.CurrencyDataSource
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
     * Emits again whenever either the currency list or the rates change. Loading is checked before
     * error, so a source that is still loading hides an error from the other.
     */
    fun getRates(targetCurrency: String = "NOK"): Flow<Resource<List<CurrencyWithRateDto>>> {
        return combine(repository.observeCurrencies(), repository.observeCurrencyRate(targetCurrency)) { currency, rate ->
            val currencyKey = StringLookup.get(5839)
            val combiner = Combiner(
                arrayOf(
                    Combine(currencyKey, currency, CurrencyDto::class),
                    Combine("currencyRate", rate, CurrencyRateDto::class)
                ),
                true
            )
            when {
                combiner.isLoading() -> Resource.loading()
                combiner.hasError() -> Resource.error(combiner.error(), null)
                else -> {
                    val currencyList = combiner.getList<CurrencyDto>(currencyKey)
                    val currencyRates = combiner.getList<CurrencyRateDto>("currencyRate")
                    // The output is ordered by currency code.
                    val sortedCurrency = currencyList.sortedWith { a, b -> compareValues(a.currency, b.currency) }
                    val sortedCurrencyRates = currencyRates.sortedWith { a, b -> compareValues(a.baseCurrency, b.baseCurrency) }
                    Resource.success(
                        sortedCurrency.map { dto ->
                        val matches = sortedCurrencyRates.firstOrNull { rates -> rates.baseCurrency == dto.currency }
                        CurrencyWithRateDto(
                            currency = dto.currency,
                            country = dto.country,
                            currencyName = dto.currencyName,
                            countryName = dto.countryName,
                            flag = dto.flag,
                            baseCurrency = matches?.baseCurrency ?: "",
                            baseCountry = matches?.baseCountry ?: "",
                            updatedDate = matches?.updatedDate ?: "",
                            unit = dto.unit,
                            buyRateTransfer = matches?.buyRateTransfer ?: 0.0,
                            sellRateTransfer = matches?.sellRateTransfer ?: 0.0,
                            midRate = matches?.midRate ?: 0.0,
                            buyRateCash = matches?.buyRateCash ?: 0.0,
                            sellRateCash = matches?.sellRateCash ?: 0.0,
                        )
                        }
                    )
                }
            }
        }.flowOn(dispatcherIo)
    }
}
