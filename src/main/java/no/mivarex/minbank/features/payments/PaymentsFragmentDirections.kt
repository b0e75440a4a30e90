/*
 * Builds the NavDirections for the Payments tab's four actions. Three carry only an action id, and
 * the contacts payment also packs its flag into a bundle.
 */
package no.mivarex.minbank.features.payments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/**
 * The Payments tab's actions (written from PaymentsFragment's calls). Only the contacts payment
 * carries an argument.
 */
class PaymentsFragmentDirections private constructor() {
    /**
     * Private and a data class, so callers see only NavDirections, and two directions with the
     * same flag compare equal.
     */
    private data class ActionToContactsPayment(val startingPayment: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.actionToContactsPayment
        /**
         * A new bundle is built on each read, and the key "startingPayment" must match the
         * destination's argument name.
         */
        override val arguments: Bundle get() = Bundle().apply { putBoolean("startingPayment", startingPayment) }
    }

    companion object {
        fun actionToPaymentSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionToPaymentSettings)

        fun actionToPendingPayments(): NavDirections = ActionOnlyNavDirections(R.id.actionToPendingPayments)

        fun actionToRequests(): NavDirections = ActionOnlyNavDirections(R.id.actionToRequests)

        fun actionToContactsPayment(startingPayment: Boolean): NavDirections = ActionToContactsPayment(startingPayment)
    }
}
