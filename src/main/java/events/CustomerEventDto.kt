package events

import no.mivarex.minbank.models.dto.InvoiceDto

/**
 * The customer's last action on an invoice (paid it, approved it), kept in the cache as the test that tells
 * that invoice apart: true for the invoice it was about. The invoice repository saves one after the action.
 */
typealias CustomerEventDto = (InvoiceDto) -> Boolean
