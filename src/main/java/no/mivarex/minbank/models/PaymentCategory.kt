/*
 * Payment kinds, ranging from TRANSFER and LOAN to INTERNATIONAL, plus OTHER.
 */
package no.mivarex.minbank.models

enum class PaymentCategory {
    TRANSFER, BUSINESS, INDIVIDUAL, MANUAL, AVTALEGIRO, INTERNATIONAL, DIGIPOST, EFAKTURA, LOAN, OTHER
}
