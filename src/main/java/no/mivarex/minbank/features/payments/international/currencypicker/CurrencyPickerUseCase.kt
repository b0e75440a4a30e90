/*
 * Builds a live list of the currencies offered for one country, each paired with its rate against
 * the NOK anchor. The supported-countries flow is merged with the NOK rate flow, and each emission
 * re-runs the lambda. The lambda wraps both resources in a Combiner and turns its combined status
 * into one Resource of CurrencyItem. All of this work runs on dispatcherIo through flowOn.
 */
package no.mivarex.minbank.features.payments.international.currencypicker

import app.combine.Combine
import app.combine.Combiner
import currency.CurrencyRateDto
import currency2.CurrencyRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto
import payments.international.state.RateInfo
import payments2.PaymentsFacadeApi
import status.Resource
import strings.StringLookup

internal class CurrencyPickerUseCase(
    private val countryRepository: PaymentsFacadeApi,
    private val currencyRepository: CurrencyRepository,
    private val dispatcherIo: CoroutineDispatcher,
) {

    fun observeCurrencies(countryCode: String): Flow<Resource<List<CurrencyItem>>> {
        return countryRepository.supportedCountriesFlow()
            .combine(currencyRepository.observeCurrencyRate(ANCHOR_CURRENCY)) {
                    countries,
                    currencyRates,
                ->
                // Combines the country and rates data to create a list of currency items.
                val countriesKey = StringLookup.a(4829)

                val combiner = Combiner(
                    arrayOf(
                        Combine(countriesKey, countries, InternationalCountrySupportedDto::class),
                        Combine("currencyRate", currencyRates as Resource<*>, CurrencyRateDto::class),
                    ),
                    false,
                )

                // isLoading is checked before isError. So when the combiner reports both at once,
                // the result is loading.
                if (combiner.isLoading()) {
                    Resource.loading<List<CurrencyItem>>()
                } else if (combiner.isError()) {
                    Resource.error<List<CurrencyItem>>(combiner.error(), null)
                } else {
                    // If no supported country has this countryCode, country is null and currencies
                    // becomes null. Success then carries null data, which the view model turns
                    // into an empty list.
                    val country = combiner.getData<InternationalCountrySupportedDto>(countriesKey)
                        .find { it.countryCode == countryCode }

                    val currencyRates = combiner.getData<CurrencyRateDto>("currencyRate")

                    val currencies = country?.currencies?.map { currencyDto ->
                        // look up the rate for the currency, using the currency code as key
                        val rate = currencyRates.find { rate -> rate.baseCurrency == currencyDto.currencyCode }

                        CurrencyItem(
                            currencyCode = currencyDto.currencyCode,
                            currencyName = currencyDto.currencyName,
                            countryCode = currencyDto.countryCode,
                            rateInfo = rate?.let { rateDto ->
                                RateInfo(
                                    rateDto.sellRatePerUnit,
                                    rateDto.updatedDate
                                )
                            }
                        )
                    }
                    Resource.success<List<CurrencyItem>>(currencies)
                }
            }.flowOn(dispatcherIo)
    }

    companion object {
        /**
         * This code is passed to observeCurrencyRate, so every rate is fetched relative to NOK.
         */
        private const val ANCHOR_CURRENCY = "NOK"
    }
}
