/*
 * Copies an issuer response field by field into an InvoiceIssuerDto.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.InvoiceIssuerResponse

fun InvoiceIssuerResponse.toInvoiceIssuerDto(): InvoiceIssuerDto {
    return InvoiceIssuerDto(
        issuerId = this.issuerId,
        issuerName = this.issuerName,
        blockedByReceiver = this.blockedByReceiver
    )
}
