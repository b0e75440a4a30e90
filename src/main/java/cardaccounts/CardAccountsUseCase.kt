/*
 * Loads cards as one resource flow and fills in account names from the matching accounts. The card
 * and account flows are combined, and each emission is fed to a Combiner that allows partial
 * results. The combined state is reduced to loading, error or success. On success each card is
 * relabelled with its account's name.
 */
package cardaccounts

import accounts.AccountRepository
import app.card.CardServiceRx
import app.combine.Combine
import app.combine.Combiner
import app.mapping2.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import log.Logger
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.CardDto
import status.Resource
import strings.StringLookup

class CardAccountsUseCase(
    dispatcher: CoroutineDispatcher,
    private val internalAccountRepository: AccountRepository,
    private val cardRepository: CardServiceRx
) : ObjectMapper<CardAccountsUseCase.LoadParams, List<CardDto>>(
    dispatcher
) {

    data class LoadParams(val force: Boolean)

    override fun map(parameters: LoadParams): Flow<Resource<List<CardDto>>> =
        createFlow(parameters)

    /**
     * The force flag applies only to cards; accounts are always requested with false. combine
     * emits once both flows have emitted, then again on each later value from either flow.
     */
    fun createFlow(parameters: LoadParams): Flow<Resource<List<CardDto>>> =
        combine(
            cardRepository.getCards(parameters.force) as Flow<Resource<List<CardDto>>>,
            internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>
        ) { cards: Resource<List<CardDto>>, accounts: Resource<List<AccountDto>> ->
            val combiner = Combiner(
                entries = arrayOf(
                    Combine(StringLookup.get(10195), cards, CardDto::class),
                    Combine("accounts", accounts, AccountDto::class)
                ),
                allowPartial = true
            )
            /**
             * Order matters here: loading wins over error, and error wins over success.
             */
            when {
				combiner.isLoading() -> Resource.loading<List<CardDto>>()
				combiner.hasError() -> {
					val errors = combiner.getErrors()
					errors.forEach { Logger.e(it.code) }
					// Messages are joined with "+", so errors "a" and "b" become "a+b".
					val message = errors.joinToString("+") { it.message }
					Resource.error(
						Resource.ErrorCode.Failure(Throwable("Failed to combine"), message)
					)
				}
				else -> {
					// Data is read back under the same keys given to the Combiner entries.
					val cardList = combiner.getData<CardDto>(StringLookup.get(10195))
					val accountList = combiner.getData<AccountDto>("accounts")
					Resource.success(cardList.withAccountNames(accountList))
				}
			}
        }

	/**
	 * Uses the name of the matching account for each card, falling back to the card's own value.
	 */
	private fun List<CardDto>.withAccountNames(accountList: List<AccountDto>): List<CardDto> {
		return map { card ->
			val accountMatch = accountList
				.find { account -> account.accountNumber == card.accountNumber }
			// The first account with an equal number wins; if none matches, the card keeps its
			// current value.
			val accountName = accountMatch?.name ?: card.cardSourceIdReplaced
			card.copy(cardSourceIdReplaced = accountName)
		}
    }

    companion object
}
