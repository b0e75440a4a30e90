/*
 * Pairs a recipient lookup with the list of rates observed for NOK, emitting a single Resource
 * stream for the new international payment screen. combine emits a fresh Result whenever either
 * source emits, so updates to either source reach the caller. A Combiner folds both resources into
 * one state: loading is checked first, then errors, then a found recipient is paired with the rate
 * whose base currency equals its payment currency. The whole block runs on the injected IO
 * dispatcher.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import app.combine.Combiner
import app.combine.Combine
import currency.CurrencyRateDto
import currency2.CurrencyRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto
import app.brirozo.RecipientRepository
import status.Resource
import strings.StringLookup

class PaymentRecipientRateLoader(
    private val recipientRepository: RecipientRepository,
    private val currencyRepository: CurrencyRepository,
    private val dispatcherIo: CoroutineDispatcher
)
{
    /**
     * Returns the recipient and its matching FX rate (NOK -> recipient payment currency) paired up.
     */
    fun loadRecipientWithRate(recipientId: String): Flow<Resource<Result>> = combine(
        recipientRepository.getRecipient(recipientId),
        currencyRepository.observeCurrencyRate("NOK")
    ) { recipientRes, rateResource ->
        val recipientKey = StringLookup.lookup(2334)
        // Merges the loading and error states of both resources
        val combined = Combiner(
            arrayOf(
                Combine(recipientKey, recipientRes, InternationalRecipientDto::class),
                Combine("currencyRate", rateResource as Resource<*>, CurrencyRateDto::class)
            ),
            false
        )
        // Loading is checked before errors, so while the combined state reports loading, any error
        // is not surfaced yet.
        if (combined.isLoading()) {
            return@combine Resource.loading<Result>()
        }
        if (combined.hasError()) {
            return@combine Resource.error<Result>(combined.error(), null)
        }

        val recipient = combined.get(recipientKey) as InternationalRecipientDto?
        val rates = combined.get("currencyRate") as List<*>?
        if (recipient == null) {
            // A missing recipient with no combined error still ends as an error, reusing the
            // recipient resource's own error value.
            return@combine Resource.error<Result>(recipientRes.error, null)
        }

        val currency = recipient.paymentCurrency
        // No matching rate is not an error: a recipient paying in EUR with no EUR entry in the
        // list yields a Result whose rate is null.
        val rate = rates?.firstOrNull { item ->
            (item as CurrencyRateDto).baseCurrency == currency.currencyCode
        } as CurrencyRateDto?

        Resource.success<Result>(Result(recipient, rate))
    }
    .flowOn(dispatcherIo)

    data class Result(
        val recipient: InternationalRecipientDto,
        val rate: CurrencyRateDto?
    )

    companion object
}
