/*
 * Steps of building a payment, such as amount, accounts, recipient, date and summary.
 */
package no.mivarex.minbank.models

enum class PaymentStep {
    AMOUNT,
    FROM_ACCOUNT,
    TO_ACCOUNT,
    RECIPIENT,
    AVTALEGIRO_PROVIDER,
    INVOICE_PROVIDER,
    NEW_RECIPIENT,
    KID,
    MESSAGE,
    DATE,
    INVOICE_SCANNER,
    SUMMARY
}
