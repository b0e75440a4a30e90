package mappers

import currency.CurrencyDto
import currency.CurrencyRateDto
import no.mivarex.common.countryflags.CountryFlagLookup
import no.mivarex.common.data.entity.response.currency.CurrencyRateResponse
import no.mivarex.common.data.entity.response.currency.CurrencyResponse
import no.mivarex.minbank.R

/**
 * Maps the currency service's responses to the app's currency models. A currency's flag is its
 * country's flag, or the plain currency icon for a country without one.
 */
object CurrencyMappers {
    @JvmStatic
    fun toCurrencies(list: List<CurrencyResponse>): List<CurrencyDto> = list.map {
        CurrencyDto(
            it.currency,
            it.country,
            it.unit,
            it.currencyName,
            it.countryName,
            CountryFlagLookup.instance.findFlagId(it.country) ?: R.drawable.ic_currency,
        )
    }

    @JvmStatic
    fun toCurrencyRates(list: List<CurrencyRateResponse>): List<CurrencyRateDto> = list.map {
        CurrencyRateDto(
            it.baseCurrency,
            it.baseCountry,
            it.updatedDate,
            it.unit,
            it.buyRateTransfer,
            it.sellRateTransfer,
            it.midRate,
            it.currency,
            it.country,
            it.buyRateCash,
            it.sellRateCash,
        )
    }
}
