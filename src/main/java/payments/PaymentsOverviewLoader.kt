/*
 * Builds the payments overview list by merging four streams: pending payments, internal accounts,
 * recipients and invoices. observeOverview picks the invoice stream from a feature flag and the
 * forward count, then passes the latest value of every stream to the private combine, which
 * settles one overall status and error. buildItems puts invoices first, then pending payments
 * sorted by sequence number. Along the way it fills missing account and name fields on the payment
 * DTOs in place, using the accounts and recipients lists.
 */
package payments

import account.balance.InternalAccountsUseCase
import app.flags.InvoicesEnabledFlag
import app.invoice.usecases.LoadInvoicesUseCase
import app.payment2.PendingPaymentRepository
import app.remoteconfig2.MaxInvoiceForwards
import app.store.ItemStateStore
import app.util.StringUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.InvoiceForwardsDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.RecipientDto
import recipients2.RecipientsCombiner
import kotlinx.coroutines.CoroutineDispatcher
import status.Resource
import status.Resource.ErrorCode
import status.isSuccessful

/**
 * scope is the dispatcher the pending-payment and recipient upstreams run on;
 * featureTogglingService supplies the invoices flag and the forward limit.
 */
class PaymentsOverviewLoader(
    private val scope: CoroutineDispatcher,
    private val pendingPaymentsRepository: PendingPaymentRepository,
    private val loadRecipientsUseCase: RecipientsCombiner,
    private val loadInternalAccountsUseCase: InternalAccountsUseCase,
    private val loadInvoicesPageUseCase: LoadInvoicesUseCase,
    private val featureTogglingService: ItemStateStore,
) {

    /**
     * With forwards set, the invoice request depends on how many forwards are already active.
     */
    fun observeOverview(
        forceRefresh: Boolean,
        forwards: InvoiceForwardsDto?,
    ): Flow<Resource<List<PaymentListItem>>> {
        val pendingPaymentsFlow = pendingPaymentsRepository.loadPendingPayments(forceRefresh)
            .flowOn(scope)
        val accountsFlow = loadInternalAccountsUseCase.loadAccounts(forceRefresh)
        val recipientsFlow = loadRecipientsUseCase.recipientsFlow(forceRefresh).flowOn(scope)
        // With the invoices flag off, no invoice request is made and an empty successful response
        // stands in.
        val invoicesFlow = if (featureTogglingService.load(InvoicesEnabledFlag)) {
            if (forwards == null) {
                loadInvoicesPageUseCase.loadInvoices(
                    forceRefresh,
                    1,
                    1, null,
                )
            } else {
                // The remote limit is converted with toInt before it is compared with the active
                // forward count.
                val maxRemainingForwards = featureTogglingService
                    .load(MaxInvoiceForwards)
                    .toInt()

                // Example: with a limit of 3 and 3 active forwards, an empty success is emitted.
                // With 1 active, invoices are loaded, passing the limit 3 where the no-forwards
                // branch passes 1.
                if (forwards.countActive >= maxRemainingForwards) {
                    // If there would be no invoices forwarded we don't have to do an actual request
                    flowOf(Resource.success(BaseResponse(emptyList())))
                } else {
                    loadInvoicesPageUseCase.loadInvoices(
                        forceRefresh,
                        1,
                        maxRemainingForwards, null,
                    )
                }
            }
        } else {
            flowOf(Resource.success(BaseResponse(emptyList())))
        }
        // Flow combine emits nothing until every stream has emitted once, then recomputes on each
        // new value. The lambda casts the first three values so that the inner call resolves to
        // the private combine below.
        return combine(pendingPaymentsFlow, accountsFlow, recipientsFlow, invoicesFlow) { p, a, r, i -> @Suppress("UNCHECKED_CAST") combine(p as Resource<List<PendingPaymentDto>>, a as Resource<List<AccountDto>>, r as Resource<List<RecipientDto>>, i) }
    }

    /**
     * Branches are checked in order, so a LOADING status in any input wins over every error.
     */
    private fun combine(
        pendingPayments: Resource<List<PendingPaymentDto>>,
        accounts: Resource<List<AccountDto>>,
        recipients: Resource<List<RecipientDto>>,
        invoices: Resource<BaseResponse<List<InvoiceDto>>>,
    ): Resource<List<PaymentListItem>> {
        return when {
            pendingPayments.status == Status.LOADING ||
                accounts.status == Status.LOADING ||
                invoices.status == Status.LOADING ||
                recipients.status == Status.LOADING
            -> {
                Resource.loading()
            }

            // Invoices are not required here: payments, accounts and recipients decide whether the
            // result counts as a success.
            pendingPayments.status.isSuccessful &&
                accounts.status.isSuccessful &&
                recipients.status.isSuccessful
            -> {
                // If invoices failed, the items still hold every payment, and the invoice error
                // message is carried in the failure code below.
                val status = if (invoices.status == Status.ERROR) {
                    // In case we successfully loaded pending payments but not the invoices, we want to show
                    // everything but note the error
                    Status.PARTIAL_SUCCESS
                } else {
                    Status.SUCCESS
                }
                Resource(
                    status,
                    buildItems(
                        payments = pendingPayments.data.orEmpty(),
                        accounts = accounts.data.orEmpty(),
                        recipients = recipients.data.orEmpty(),
                        invoices = invoices.data?.data.orEmpty(),
                    ),
                    if (invoices.status == Status.ERROR) {
                        ErrorCode.Failure(
                            Throwable(invoices.errorCode?.message),
                            null, null,
                            "minbank/error/failed-to-load-invoices"
                        )
                    } else null
                )
            }
            // Reached only when one of payments, accounts or recipients is not successful. Missing
            // lists become empty, and the message comes from the first of pending payments,
            // accounts and recipients that has an error code.
            invoices.status.isSuccessful -> {
                // In case we successfully loaded invoices but not pending payments, accounts or recipients,
                // we want to show everything but note the error
                val status = Status.PARTIAL_SUCCESS
                Resource(
                    status,
                    buildItems(
                        payments = pendingPayments.data.orEmpty(),
                        accounts = accounts.data.orEmpty(),
                        recipients = recipients.data.orEmpty(),
                        invoices = invoices.data?.data.orEmpty(),
                    ),
                    ErrorCode.Failure(
                        Throwable(
                            pendingPayments.errorCode?.message
                                ?: (accounts.errorCode ?: recipients.errorCode)?.message
                        ),
                        null, null,
                        "minbank/error/failed-to-load-payments"
                    )
                )
            }
            else -> {
                // The first non-null error code in the order payments, accounts, recipients,
                // invoices becomes the error.
                Resource.error(
                    pendingPayments.errorCode
                        ?: accounts.errorCode
                        ?: recipients.errorCode
                        ?: invoices.errorCode
                )
            }
        }
    }

    /**
     * The map step changes the payment DTOs themselves, so those changes also show on the objects
     * held by the upstream data.
     */
    private fun buildItems(
        payments: List<PendingPaymentDto>,
        accounts: List<AccountDto>,
        recipients: List<RecipientDto>,
        invoices: List<InvoiceDto>,
    ): List<PaymentListItem> {
        val listItems = mutableListOf<PaymentListItem>()

        // Add the invoices on top
        listItems.addAll(invoices.map(PaymentListItem::PendingInvoice))

        // applyInternalAccount runs first, so it reads the payment's original note before
        // applyAccount may replace that note with an account name.
        val pendingPayments = payments
            .map { payment ->
                if (payment.debitAccount == null) applyInternalAccount(payment, accounts)
                if (payment.recipientAccount == null) applyAccount(
                    payment,
                    accounts,
                    recipients
                )
                PaymentListItem.PendingPayment(payment)
            }
            .sortedWith(PendingPaymentComparator())

        listItems.addAll(pendingPayments)
        return listItems
    }

    /**
     * Looks up an own account whose number, with separators removed, equals the payment note with
     * separators removed. On a match it sets the debit account and the payee name, and otherwise
     * leaves the payment unchanged.
     */
    private fun applyInternalAccount(
        payment: PendingPaymentDto,
        accounts: List<AccountDto>,
    ) {
        val internalAccount = accounts.firstOrNull { account ->
            StringUtils.removeSeparators(account.accountNumber) ==
                StringUtils.removeSeparators(payment.note)
        }

        internalAccount?.let {
            payment.debitAccount = PaymentAccountDto.Factory.fromAccount(it)
            payment.payeeName = it.name
        }
    }

    private fun applyAccount(
        payment: PendingPaymentDto,
        accounts: List<AccountDto>,
        recipients: List<RecipientDto>,
    ) {
        // The account number has its separators removed but creditAccountNumber is compared as it
        // stands, so a credit number that still has separators does not match here.
        val paymentAccount = accounts.firstOrNull { account ->
            StringUtils.removeSeparators(account.accountNumber) ==
                payment.creditAccountNumber
        }
        // On a match, the recipient account is filled in and the note is replaced with the
        // account's name. Otherwise the recipients list is tried, but only when no beneficiary
        // name is set.
        if (paymentAccount != null) {
            payment.recipientAccount = PaymentAccountDto.Factory.fromAccount(paymentAccount)
            payment.note = paymentAccount.name
        } else if (payment.beneficiaryName.isNullOrEmpty()) {
            applyRecipientName(recipients, payment)
        }
    }

    private fun applyRecipientName(
        recipients: List<RecipientDto>,
        payment: PendingPaymentDto,
    ) {
        // Both sides have separators removed, and the first matching recipient's name is written
        // into the payment's reference.
        val beneficiary = recipients.firstOrNull { r ->
            StringUtils.removeSeparators(r.accountNumber.toString()) == StringUtils.removeSeparators(payment.creditAccountNumber)
        }
        if (beneficiary != null) {
            payment.reference = beneficiary.name.toString()
        }
    }

    companion object
}
