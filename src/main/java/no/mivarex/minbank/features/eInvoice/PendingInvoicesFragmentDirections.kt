package no.mivarex.minbank.features.eInvoice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/**
 * Only the companion is reachable because the constructor is private.
 */
class PendingInvoicesFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments.
     */
    fun toInvoiceInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_pendingInvoicesFragment_to_infoEfaktura2dot0DialogFragment)

    /** Written from its caller (the e-invoice poster's open button): the pending invoices, the invoice graph's start. */
    fun actionToInvoices(): NavDirections = ActionOnlyNavDirections(R.id.action_to_invoices)
  }
}
