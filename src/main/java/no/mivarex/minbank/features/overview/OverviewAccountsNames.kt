package no.mivarex.minbank.features.overview

import accounts2.AccountData
import accounts2.AccountError
import accounts2.DataLoadingState
import accounts2.MessagePaymentFlowBaseModel
import app.accounts.epoxy.AccountEpoxyModel
import no.mivarex.minbank.features.accounts.InternalAccountType
import no.mivarex.minbank.features.accounts.LoadingState
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionIcon
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.ErrorType

/*
 * The names OverviewAccountsViewModel reads on the account data, the account rows and the home
 * promotions, each the value that the class holds under its own name (written from that caller).
 */

/** The loaded accounts, internal and external. */
val AccountData.accounts: List<AccountWithBalance> get() = data

val AccountData.loadingState: DataLoadingState get() = dataLoadingState

/** The internal side's failures, one per internal account type. */
val AccountData.internalResult: MessagePaymentFlowBaseModel get() = internalAccountError

val MessagePaymentFlowBaseModel.failures: Map<InternalAccountType, AccountError> get() = errors

/** The external side: its failures per provider key and the consent errors of the providers. */
class ExternalAccountsResult(val failures: Map<String, AccountError>, val providerErrors: Map<String, ErrorType>)

val AccountData.externalResult: ExternalAccountsResult get() = ExternalAccountsResult(externalAccountError.errors, providerError)

/** The error type of each internal failure. */
val AccountData.errorTypes: Map<InternalAccountType, ErrorType> get() = internalAccountError.errors.mapValues { it.value.errorType }

val DataLoadingState.internalState: LoadingState get() = internalAccount

val DataLoadingState.externalState: LoadingState get() = externalAccount

val AccountDto.accountId: String get() = accountIdentifier

/** Whether the account is one of the customer's front-page (prioritised) accounts. */
val AccountDto.showOnOverview: Boolean? get() = isPrioritized

val AccountWithBalance.isBlocked: Boolean get() = account.isBlocked

/** Whether the accounts response gave the account the closed status. */
val AccountWithBalance.isClosed: Boolean get() = account.status.equals("CLOSED", ignoreCase = true)

internal val AccountEpoxyModel.accountIdentifier: String? get() = accountId

/** Shows the promotion's message in the account row's marketing box. */
internal fun AccountEpoxyModel.showEmbeddedMessage(text: String) {
    messageBoxMarketing = text
}

val PromotionContent.MarketingAccountPlaceholder.description: String get() = message

val PromotionContent.MarketingAccountPlaceholder.buttonText: String get() = label

val PromotionContent.MarketingAccountPlaceholder.deepLink: String get() = link

val PromotionContent.MarketingAccountEmbeddedMessage.accountMatch: String get() = accountType

val PromotionContent.MarketingAccountEmbeddedMessage.text: String get() = message

val PromotionIcon.resId: Int get() = res
