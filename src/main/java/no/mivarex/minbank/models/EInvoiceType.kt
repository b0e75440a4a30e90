/*
 * Classifies e-invoices as EINVOICE, DIGIPOST or the OTHER constant.
 */
package no.mivarex.minbank.models

enum class EInvoiceType {
    EINVOICE, DIGIPOST, OTHER
}
