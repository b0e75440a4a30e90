/*
 * Maps supported-country responses into DTOs. Each country's currencies go through the list mapper
 * below, and its first letter is taken from the country name. List order and size are kept.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalCountrySupportedResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalCurrencyResponse

fun List<InternationalCountrySupportedResponse>.toCountrySupportedDtos() =
    map { countrySupportedResult ->
        val countryCode = countrySupportedResult.countryCode
        val countryName = countrySupportedResult.countryName
        val preferredCurrencyCode = countrySupportedResult.preferredCurrencyCode
        val currencies = countrySupportedResult.currencies.toCurrencyDtos()
        // An empty country name gives a space rather than letting first() throw, so "Norge" yields
        // 'N' and "" yields ' '.
        val countryFirstLetter = if (countrySupportedResult.countryName.isNotEmpty()) countrySupportedResult.countryName.first() else ' '
        InternationalCountrySupportedDto(
            countryCode,
            countryName,
            preferredCurrencyCode,
            countryFirstLetter,
            currencies
        )
    }

fun List<InternationalCurrencyResponse>.toCurrencyDtos() =
    map { currencyResult ->
        InternationalCurrencyDto(
            currencyResult.currencyCode,
            currencyResult.currencyName,
            currencyResult.countryCode
        )
    }

/**
 * Single-item form of the list mapper above, with the same argument order.
 */
fun InternationalCurrencyResponse.toCurrencyDto() =
    InternationalCurrencyDto(currencyCode, currencyName, countryCode)
