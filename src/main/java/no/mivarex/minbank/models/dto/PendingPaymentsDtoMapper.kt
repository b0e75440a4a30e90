/*
 * Converts pending-payment responses into DTOs, then turns those DTOs into the payment flow's UI
 * state, titles, display names and icons. Domestic and international responses each map to their
 * own DTO type, and later steps read both through the PendingPaymentDto interface. toPaymentType
 * reduces a PaymentCategory to a PaymentType, and that type decides how recipients, names and
 * icons are chosen. toUiState combines the data state with metadata built by toMetadata.
 */
package no.mivarex.minbank.models.dto

import androidx.annotation.StringRes
import no.mivarex.minbank.R as InvoiceR
import app.money.responseToDto
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.toDomesticPaymentStatus
import no.mivarex.minbank.models.toInternationalPaymentStatus
import no.mivarex.minbank.models.aws.DomesticPaymentResponse
import no.mivarex.minbank.models.aws.InternationalPaymentResponse
import no.mivarex.minbank.models.aws.PartyInfoResponse
import no.mivarex.minbank.models.aws.PaymentActions
import no.mivarex.minbank.models.aws.PaymentInfoResponse
import no.mivarex.minbank.models.aws.PendingPaymentResponse
import no.mivarex.minbank.models.aws.PendingPaymentResponseData
import no.mivarex.minbank.models.aws.toPaymentActions
import no.mivarex.minbank.R

fun DomesticPaymentResponse.toDomesticPaymentDto(): DomesticPaymentDto = DomesticPaymentDto(
    paymentId = paymentId,
    amount = amount.responseToDto(),
    creditAccountNumber = creditAccountNumber,
    debitAccountNumber = debitAccountNumber,
    requestedExecutionDate = requestedExecutionDate,
    message = message,
    objectId = objectId,
    transactionStatus = transactionStatus.toDomesticPaymentStatus(),
    beneficiaryName = beneficiaryName,
    paymentCategory = paymentCategory,
    actions = actions,
    cid = cid,
    einvoiceId = einvoiceId,
    einvoiceOnBehalfOfCustomerId = einvoiceOnBehalfOfCustomerId,
    einvoiceOnBehalfOfCustomerName = einvoiceOnBehalfOfCustomerName,
    invoiceObjectId = invoiceObjectId,
    invoiceReference = invoiceReference,
    onBehalfOf = onBehalfOf,
    receiptInfo = receiptInfo,
    systemSortingOrder = systemSortingOrder,
    transactionStatusDetail = transactionStatusDetail
)

/**
 * The party blocks and the payment info go through the helpers below, and the status goes through
 * toInternationalPaymentStatus.
 */
fun InternationalPaymentResponse.toInternationalPaymentDto(): InternationalPaymentDto =
    InternationalPaymentDto(
        paymentId = paymentId,
        transactionStatus = transactionStatus.toInternationalPaymentStatus(),
        actions = actions,
        bankReferenceId = bankReferenceId,
        debtorPartyInfo = debtorPartyInfo.toPartyInfoDto(),
        creditorPartyInfo = creditorPartyInfo.toPartyInfoDto(),
        transactionStatusDetail = transactionStatusDetail,
        objectId = objectId,
        paymentCategory = paymentCategory,
        paymentInfo = paymentInfo.toPaymentInfoDto(),
        systemSortingOrder = systemSortingOrder
    )

/**
 * Domestic wins here: if an entry holds both kinds, the international part is dropped, and an
 * entry with neither yields null.
 */
fun PendingPaymentResponseData.toPendingPaymentDto(): PendingPaymentDto? =
    domestic?.toDomesticPaymentDto() ?: international?.toInternationalPaymentDto()

fun PartyInfoResponse.toPartyInfoDto(): PartyInfoDto = PartyInfoDto(accountNumber, partyName)

fun PaymentInfoResponse.toPaymentInfoDto(): PaymentInfoDto =
    PaymentInfoDto(transferAmount.responseToDto(), executionDate)

/**
 * Unlike toPendingPaymentDto, this keeps both parts of an entry, so one entry can give zero, one
 * or two DTOs, with the domestic one first. For example, the entries [domestic, domestic plus
 * international] give three DTOs.
 */
fun PendingPaymentResponse.toPendingPaymentDtos(): List<PendingPaymentDto> {
    val pendingPayments = mutableListOf<PendingPaymentDto>()
    data.forEach {
        it.domestic?.let { domestic ->
            pendingPayments.add(domestic.toDomesticPaymentDto())
        }

        it.international?.let { international ->
            pendingPayments.add(international.toInternationalPaymentDto())
        }
    }
    return pendingPayments
}

/**
 * Only these four categories are named; every other category, for example INTERNATIONAL or LOAN,
 * becomes PAYMENT.
 */
fun PaymentCategory.toPaymentType(): PaymentType = when (this) {
    PaymentCategory.TRANSFER -> PaymentType.TRANSFER
    PaymentCategory.EFAKTURA, PaymentCategory.DIGIPOST, PaymentCategory.AVTALEGIRO -> PaymentType.INVOICE
    else -> PaymentType.PAYMENT
}

/**
 * ready is always true. Implementations other than the two known DTOs get null paymentActions
 * rather than an error.
 */
private fun PendingPaymentDto.toMetadata(): PaymentFlowUIState.Metadata = PaymentFlowUIState.Metadata(
    ready = true,
    pendingPaymentDetails = this,
    paymentId = this.paymentId,
    customerName = this.senderName,
    objectId = this.ocrLine,
    paymentStatus = this.status,
    paymentActions = when (this) {
        is DomesticPaymentDto -> this.actions
        is InternationalPaymentDto -> actions.toPaymentActions()
        else -> null
    },
    originalPendingPaymentDate = date
)

/**
 * Payments and invoices get a free-text RecipientDto and no recipient account, while transfers get
 * the recipient account and no RecipientDto.
 */
fun PendingPaymentDto.toUiState(): PaymentFlowUIState {
    val paymentType = category.toPaymentType()
    val recipientAccountDto: PaymentAccountDto?
    val recipientDto: RecipientDto?
    when (paymentType) {
        PaymentType.PAYMENT, PaymentType.INVOICE -> {
            recipientAccountDto = null
            // A blank beneficiary name falls back to payeeName and then to an empty string. For
            // example, beneficiaryName " " with payeeName "Acme" gives "Acme", and both null gives
            // "".
            val recipientName = beneficiaryName?.takeIf { it.isNotBlank() } ?: payeeName ?: ""
            recipientDto = RecipientDto(
                name = recipientName,
                accountNumber = creditAccountNumber.orEmpty()
            )
        }

        else -> {
            recipientAccountDto = recipientAccount
            recipientDto = null
        }
    }
    val state = PaymentFlowUIState.DataState(
        amount = amount,
        fromAccount = debitAccount,

        toAccount = recipientAccountDto,
        recipient = recipientDto,

        message = title,

        date = date,
        invoiceReference = reference,
        receiptInfo = receiptInfo,
    )

    return PaymentFlowUIState(
        paymentType = paymentType,
        data = state,
        metadata = toMetadata()
    )
}

/**
 * Uses the same name precedence as toUiState, but returns null rather than an empty string when
 * neither name is set. Transfers take the recipient account's displayNameOrFallback, which is null
 * when there is no recipient account.
 */
fun PendingPaymentDto.resolveDisplayName(): String? = when(category.toPaymentType()) {
    PaymentType.PAYMENT, PaymentType.INVOICE -> {
        beneficiaryName?.takeIf { it.isNotBlank() } ?: payeeName
    }
    else -> {
        this.recipientAccount?.displayNameOrFallback
    }
}

/**
 * Switches on the category itself rather than on its PaymentType, so INTERNATIONAL, LOAN and
 * MANUAL share the PAYMENT type but still get separate titles.
 */
@StringRes
fun getCategoryTitleRes(paymentType: PaymentCategory): Int {
    return when (paymentType) {
        PaymentCategory.TRANSFER -> R.string.payment_i_start_transfer_title
        PaymentCategory.INTERNATIONAL -> R.string.payment_i_english_main_title
        PaymentCategory.EFAKTURA -> InvoiceR.string.payment_i_main_invoice
        PaymentCategory.AVTALEGIRO -> R.string.payment_i_main_agreement_invoice
        PaymentCategory.LOAN -> R.string.payment_i_main_loan
        PaymentCategory.DIGIPOST -> R.string.payment_i_main_invoice_digipost
        PaymentCategory.MANUAL -> R.string.payment_i_main_manual_invoice
        else -> R.string.payment_i_main_title
    }
}

/**
 * Unlike toMetadata, which gives null actions for other implementations, this throws
 * IllegalStateException for any DTO that is neither domestic nor international.
 */
fun PendingPaymentDto.resolvePaymentActions(): PaymentActions = when (this) {
    is DomesticPaymentDto -> actions
    is InternationalPaymentDto -> actions.toPaymentActions()
    else -> throw IllegalStateException("Unknown PendingPaymentDto")
}

/**
 * The icon a pending payment's cell shows, by the kind of payment its category is.
 */
val PaymentCategory.categoryIconRes: Int
    get() = when (toPaymentType()) {
        // For example, AVTALEGIRO maps to INVOICE and gets the invoice icon, while INTERNATIONAL
        // maps to PAYMENT and gets the payment icon.
        PaymentType.TRANSFER -> R.drawable.pending_transfer_icon
        PaymentType.INVOICE -> R.drawable.pending_invoice_icon
        else -> R.drawable.pending_payment_icon
    }
