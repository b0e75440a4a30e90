package no.mivarex.minbank.features.accountdetails

import app.pagination.ReceiptServiceAsync
import kotlinx.coroutines.flow.collect
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.BlockingInfoDto
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation
import promotion.PromotionRepository

/*
 * The names that the account details screen (AccountDetailsFragment, AccountDetailsViewModel) uses on
 * the shared models and services, each the value or call that the class holds under its own name.
 */

/** A payment-flow state of this type with these data (the details' payment buttons). */
fun PaymentFlowUIState(paymentType: PaymentType?, dataState: PaymentFlowUIState.DataState) =
    PaymentFlowUIState(paymentType, dataState, PaymentFlowUIState.Metadata(), PaymentFlowUIState.UiState())

/** The data of a transfer or fixed saving between two accounts, with its recurrence (the details' payment buttons). */
fun PaymentFlowUIState.DataState.Companion.create(
    fromAccount: PaymentAccountDto.Factory.() -> PaymentAccountDto?,
    toAccount: PaymentAccountDto.Factory.() -> PaymentAccountDto?,
    agreementFrequency: AgreementFrequency? = null,
    hasDefaultRecurringDate: Boolean = false,
): PaymentFlowUIState.DataState = create(
    null, null, fromAccount, toAccount,
    recurrence = agreementFrequency, recurrenceEnabled = hasDefaultRecurringDate,
)

/** The same, with the names and the plain function type that the view model uses. */
@JvmName("createWithFrequency")
fun PaymentFlowUIState.DataState.Companion.create(
    fromAccount: (PaymentAccountDto.Factory) -> PaymentAccountDto?,
    toAccount: (PaymentAccountDto.Factory) -> PaymentAccountDto?,
    selectedFrequency: Boolean,
    paymentFrequency: AgreementFrequency?,
): PaymentFlowUIState.DataState = create(
    null, null, { fromAccount(this) }, { toAccount(this) },
    recurrence = paymentFrequency, recurrenceEnabled = selectedFrequency,
)

/** The payment account of an account with its balance. */
fun PaymentAccountDto.Factory.of(accountWithBalance: AccountWithBalance): PaymentAccountDto? =
    fromAccountWithBalance(accountWithBalance)

/** The same, for an account that may be missing. */
fun PaymentAccountDto.Factory.create(accountWithBalance: AccountWithBalance?): PaymentAccountDto? =
    fromAccountWithBalance(accountWithBalance)

/** The account with this balance, its loading and failure flags set. */
fun AccountWithBalance.copy(balance: BalanceDto?, isLoading: Boolean, isError: Boolean): AccountWithBalance =
    copy(balance = balance, balanceIsLoading = isLoading, balanceHasFailed = isError)

/** The balance is still loading. */
val AccountWithBalance.isLoading: Boolean
    get() = balanceIsLoading

/** The credit of the account (its credit limit): the credit conditions show it. */
val BalanceDto.credit: MoneyDto
    get() = creditLimit

/** The account the card draws on. */
val CardDto.sourceAccountId: String?
    get() = cardSourceId

val CardDto.isReissueAllowed: Boolean
    get() = reissueAllowed

/** A temporary block: the one the customer may lift again. */
val BlockingInfoDto.isTemporary: Boolean
    get() = unblockAllowed

/** Records the dismissal of an account-detail promotion. */
internal suspend fun PromotionRepository.dismissPromotion(id: String) = trackDismissed(id, PromotionLocation.ACCOUNT_DETAIL)

/** Records a click on an account-detail promotion. */
internal suspend fun PromotionRepository.registerPromotionClick(id: String) = trackClick(id, PromotionLocation.ACCOUNT_DETAIL)

/** Loads the account's first page of transactions again, so the list starts from fresh data. */
suspend fun ReceiptServiceAsync.updateFilter(accountIdentifier: String, accountName: String) {
    getProviderPage(accountIdentifier, null, null, null, 20).collect { }
}

/** The account the screen was opened for. */
val AccountDetailsFragmentArgs.accountId: String
    get() = accountIdentifier

/** The nudge's text (the promotion's message). */
val PromotionContent.MarketingPaymentCardConnectedNavigation.text: String
    get() = message
