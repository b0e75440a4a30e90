/*
 * Streams a card together with whether the user owns the account it is linked to. map combines the
 * card and account flows, folds both into a CombineResult and turns that into a loading, error or
 * success Resource. findCardAccount does the lookup once both lists are present. buildFlow runs
 * map through mapWithScheduler on the injected dispatcher.
 */
package app.cards.usecase

import accounts.AccountRepository
import app.card.CardServiceRx
import app.combine.Combine
import app.combine.CombineResult
import app.mapping2.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.CardDto
import status.Resource
import timber.log.Timber
import strings.StringLookup

class CardAccountOwnerUseCase(
    private val dataSource: CoroutineDispatcher,
    private val internalAccountRepository: AccountRepository,
    private val cardRepository: CardServiceRx,
) : ObjectMapper<CardAccountOwnerUseCase.Params, Flow<Resource<CardAccountOwnerUseCase.CardAccountResult>>>(dataSource) {

    companion object

    data class Params(val cardId: String, val fetchCardsBackend: Boolean)

    /** The card and its owner flag on this use case's dispatcher (the card details screen). */
    @Suppress("UNCHECKED_CAST")
    fun buildFlow(parameters: Params): Flow<Resource<CardAccountResult>> =
        mapWithScheduler(parameters) as Flow<Resource<CardAccountResult>>

    /**
     * Combine emits again whenever either source emits, once both have emitted at least once, so
     * the result tracks later card or account updates.
     */
    override fun map(parameters: Params): Flow<Resource<CardAccountResult>> {

        /**
         * Whether cards come from the backend depends on fetchCardsBackend, while accounts are
         * always requested with false.
         */
        val cardFlow = cardRepository.getCards(parameters.fetchCardsBackend) as Flow<Resource<List<CardDto>>>
        val accountFlow = internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>

        return combine(cardFlow, accountFlow) { cards: Resource<List<CardDto>>, accounts: Resource<List<AccountDto>> ->
            val cardsKey = StringLookup.a(5928)
            val results = CombineResult(
                arrayOf(
                    Combine(cardsKey, cards, CardDto::class),
                    Combine("accounts", accounts, AccountDto::class)
                ),
                true
            )

            // Loading is checked first, so if one source is loading while the other has failed,
            // loading is emitted.
            when {
                results.isLoading -> Resource.loading()

                results.hasError -> {
                    results.errors.forEach { error -> Timber.e(error.message) }
                    // Every error message is logged first. Two errors with descriptions "A" and
                    // "B" give the message "A+B".
                    val errorMessage = results.errors.joinToString("+") { it.description }
                    Resource.error(Resource.ErrorCode.Failure(Throwable("Failed to combine"), errorMessage))
                }

                else -> {
                    // Each list must be read with the same key that was used to build its Combine
                    // entry above.
                    val cardsList = results.getData<CardDto>(cardsKey)
                    val accountsList = results.getData<AccountDto>("accounts")
                    Resource.success(findCardAccount(parameters.cardId, cardsList, accountsList))
                }
            }
        }
    }

    data class CardAccountResult(val card: CardDto?, val isUserAccountOwner: Boolean?)

    // Finds the card and whether the user owns the account it is linked to
    private fun findCardAccount(cardId: String, cards: List<CardDto>, accounts: List<AccountDto>): CardAccountResult {
        /**
         * If card ids repeat, the first match wins; if none match, the card is null.
         */
        val cardValue = cards.firstOrNull { it.cardId == cardId }
        val account = accounts.firstOrNull { it.accountNumber == cardValue?.accountNumber }
        /**
         * This is null when no account matches, so callers get null rather than false.
         */
        val isUserAccountOwner = account?.owner
        return CardAccountResult(cardValue, isUserAccountOwner)
    }
}
