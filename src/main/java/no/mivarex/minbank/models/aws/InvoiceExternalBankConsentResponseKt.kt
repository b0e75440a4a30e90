@file:JvmName("InvoiceExternalBankConsentResponseKt")

package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto

/**
 * External bank consent
 */
fun InvoiceExternalBankConsentResponse.toDto(): InvoiceExternalBankConsentDto =
    InvoiceExternalBankConsentDto(
        accepted = consented,
        createdDate = createdDate
    )
