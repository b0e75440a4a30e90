/*
 * Two-state marker that tells own invoices apart from forwarded ones.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice

enum class InvoiceOwnerType {

    OWN_INVOICE,

    FORWARDED_INVOICE
}
