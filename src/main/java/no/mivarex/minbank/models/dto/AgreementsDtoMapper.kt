/*
 * Converts response models from the aws package into DTOs with stateless extension functions, one
 * per source type, that need no call order. Most copy fields by name. Nested values go through
 * other mappers: money amounts through responseToDto, bank numbers through toBankNumberDto, and
 * invoice forwards through the single and list mappers further down. Two functions build a
 * RecipientDto instead. One renames proposal fields, and the other fills defaults and reformats
 * the account number.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import extensions.removeSeparators
import no.mivarex.minbank.models.aws.AgreementStatusReponse
import no.mivarex.minbank.models.aws.AvtalegiroProposalResponse
import no.mivarex.minbank.models.aws.AvtalegiroProviderResponse
import no.mivarex.minbank.models.aws.BankNumberResponse
import no.mivarex.minbank.models.aws.DirectDebitDetailsResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementMoveResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignCallbackResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignInitResponse
import no.mivarex.minbank.models.aws.DirectDebitResponse
import no.mivarex.minbank.models.aws.InvoiceForwardsResponse
import no.mivarex.minbank.models.aws.ReceivedInvoiceForward
import no.mivarex.minbank.models.aws.RequestedInvoiceForward
import no.mivarex.minbank.models.aws.StandingOrderResponse

/**
 * Takes only the brand, provider, object, proposal, cid and customer reference fields from the
 * proposal to build the provider DTO.
 */
internal fun InvoiceProposalDto.toInvoiceAgreementProviderDto(): InvoiceAgreementProviderDto {
    return InvoiceAgreementProviderDto(
        brandName = brandName,
        providerId = providerId,
        brandId = brandId,
        objectId = objectId,
        proposalId = proposalId,
        cid = cid,
        customerReference = customerReference
    )
}

internal fun AgreementStatusReponse.toAgreementStatusDto(): AgreementStatusDto =
    AgreementStatusDto(
        customerInfo = customerInfo,
        emailNotification = emailNotification,
        objectId = objectId,
        provider = provider,
        smsNotification = smsNotification,
        status = status
    )

/**
 * The return type is inferred from the constructor call, which is AvtalegiroProposalDto;
 * debitAccountDto keeps its default of null.
 */
internal fun AvtalegiroProposalResponse.toAvtalegiroProposalDto() =
    AvtalegiroProposalDto(
        note = note,
        debitAccountNumber = debitAccountNumber,
        beneficiaryName = beneficiaryName,
        creditAccountNumber = creditAccountNumber,
        objectId = objectId,
        proposalId = proposalId,
        cid = cid
    )

internal fun DirectDebitDetailsResponse.toDirectDebitDetailsDto(): DirectDebitDetailsDto {
    return DirectDebitDetailsDto(
        note = note,
        suspendedToDate = suspendedToDate,
        suspendedFromDate = suspendedFromDate,
        debitAccountNumber = debitAccountNumber,
        beneficiaryName = beneficiaryName,
        notifyArrival = notifyArrival,
        creditAccountNumber = creditAccountNumber,
        objectId = objectId,
        status = status,
        cid = cid,
        amountMonthlyLimit = amountMonthlyLimit?.responseToDto()
    )
}

internal fun DirectDebitResponse.toDirectDebitDto(): DirectDebitDto {
    return DirectDebitDto(
        note = note,
        debitAccountNumber = debitAccountNumber,
        beneficiaryName = beneficiaryName,
        objectId = objectId,
        status = status
    )
}

internal fun BankNumberResponse.toBankNumberDto() =
    BankNumberDto(
        description = description,
        pattern = pattern,
        title = title
    )

/**
 * The limit and bank number are converted without a null check, so the response must carry both.
 */
internal fun DirectDebitOtherBanksAgreementResponse.toDirectDebitOtherBanksAgreementDto(): DirectDebitOtherBanksAgreementDto {
    return DirectDebitOtherBanksAgreementDto(
        amountTransactionLimit = this.amountTransactionLimit.responseToDto(),
        bankCode = this.bankCode,
        bankName = this.bankName,
        bankNumber = this.bankNumber.toBankNumberDto(),
        cid = this.cid,
        creditAccountNumber = this.creditAccountNumber,
        debitAccountNumber = this.debitAccountNumber,
        beneficiaryName = this.beneficiaryName,
        note = this.note,
        status = status
    )
}

internal fun DirectDebitOtherBanksAgreementMoveResponse.toDirectDebitOtherBanksAgreementMoveDto(): DirectDebitOtherBanksAgreementMoveDto {
    return DirectDebitOtherBanksAgreementMoveDto(
        objectId = objectId
    )
}

internal fun DirectDebitOtherBanksConsentResponse.toDirectDebitOtherBanksConsentDto(): DirectDebitOtherBanksConsentDto {
    return DirectDebitOtherBanksConsentDto(
        activeUntil = activeUntil,
        consentAccepted = consentAccepted,
        consentId = consentId
    )
}

internal fun DirectDebitOtherBanksConsentSignCallbackResponse.toDirectDebitOtherBanksConsentSignCallbackDto(): DirectDebitOtherBanksConsentSignCallbackDto {
    return DirectDebitOtherBanksConsentSignCallbackDto(
        activeUntil = activeUntil,
        consentId = consentId
    )
}

internal fun DirectDebitOtherBanksConsentSignInitResponse.toDirectDebitOtherBanksConsentSignInitDto() =
    DirectDebitOtherBanksConsentSignInitDto(consentId = signingUrl)

internal fun InvoiceForwardsResponse.toInvoiceForwardsDto(): InvoiceForwardsDto {
    // Only the requested forward is null-checked, so a missing request stays null. The received
    // list is always mapped, and an empty list gives an empty list.
    return InvoiceForwardsDto(
        requestedEInvoiceForward = requestedEInvoiceForward?.toRequestedInvoiceForwardDto(),
        receivedEInvoiceForwards = receivedEInvoiceForwards.toReceivedInvoiceForwardDtos()
    )
}

/**
 * Order and size of the list are kept.
 */
internal fun List<ReceivedInvoiceForward>.toReceivedInvoiceForwardDtos() = map {
    // Each received forward's id, requestor fields, creation time and status are copied to the DTO
    // unchanged.
    ReceivedInvoiceForwardDto(
        id = it.id,
        requestorUuid = it.requestorUuid,
        requestorName = it.requestorName,
        creationTime = it.creationTime,
        status = it.status
    )
}

/**
 * The recipient is the party being paid: beneficiaryName becomes name, and creditAccountNumber
 * becomes accountNumber, copied as is.
 */
internal fun AvtalegiroProposalDto.toRecipientDto() =
    RecipientDto(
        name = beneficiaryName,
        accountNumber = creditAccountNumber
    )

/**
 * A null provider name becomes an empty string so that RecipientDto always gets a value. Unlike
 * toRecipientDto, the account number goes through removeSeparators.
 */
internal fun AvtalegiroProviderResponse.toProviderRecipientDto() =
    RecipientDto(name = name ?: "", accountNumber = accountNumber.removeSeparators())

/**
 * The receiver fields keep their names.
 */
internal fun RequestedInvoiceForward.toRequestedInvoiceForwardDto(): RequestedInvoiceForwardDto {
    return RequestedInvoiceForwardDto(
        id = id,
        receiverUuid = receiverUuid,
        receiverName = receiverName,
        creationTime = creationTime,
        status = status
    )
}

/**
 * The amount is converted without a null check, so the response must carry one. All other fields
 * are copied unchanged.
 */
internal fun StandingOrderResponse.toStandingOrderDto() =
    StandingOrderDto(
        actions = actions,
        agreementId = agreementId,
        amount = amount.responseToDto(),
        beneficiaryName = beneficiaryName,
        cid = cid,
        creditAccountNumber = creditAccountNumber,
        debitAccountNumber = debitAccountNumber,
        frequency = frequency,
        lastPaymentDate = lastPaymentDate,
        message = message,
        nextPaymentDate = nextPaymentDate,
        skipMonths = skipMonths,
        standingOrderType = standingOrderType,
        validFromDate = validFromDate,
        validToDate = validToDate
    )
