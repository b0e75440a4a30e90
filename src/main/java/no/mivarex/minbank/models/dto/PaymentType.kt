/*
 * Payment kinds the flow handles; TRANSFER changes how the recipient account is resolved.
 */
package no.mivarex.minbank.models.dto

import java.io.Serializable

enum class PaymentType : Serializable {
    PAYMENT, TRANSFER, INVOICE, AVTALEGIRO, INVOICE_AGREEMENT, FIXED_SAVING, CONSENT
}
