package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto

/**
 * External bank consent
 */
fun InvoiceExternalBankConsentResponse.toDto(): InvoiceExternalBankConsentDto =
    InvoiceExternalBankConsentDto(
        consented = consented,
        createdDate = createdDate
    )
