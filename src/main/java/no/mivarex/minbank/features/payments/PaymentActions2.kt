/*
 * Builds navigation directions for the payments screens. ActionFactory returns plain action-only
 * directions, except toRecipientsManagement, which carries a startingPayment flag as a Bundle
 * argument in a private NavDirections.
 */
package no.mivarex.minbank.features.payments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import strings.StringLookup

abstract class PaymentActions2 {

    private class ToRecipientsManagementAction(private val startingPayment: Boolean) : NavDirections {
        override val actionId: Int get() = ResourceIds.toRecipientsManagementAction
        /**
         * A new Bundle is made on each read. Its key comes from StringLookup, so the receiving
         * screen must read the flag under that same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean(StringLookup.lookup(11946), this.startingPayment)
                return result
            }

        /**
         * Equality rests only on startingPayment, which matches hashCode, so two actions with the
         * same flag compare equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ToRecipientsManagementAction -> false
            else -> this.startingPayment == other.startingPayment
        }

        // 1 when starting a payment, 0 otherwise
        override fun hashCode(): Int = if (startingPayment) 1 else 0
        override fun toString(): String = "ActionPaymentsFragmentToRecipientsManagementFragment(startingPayment=${this.startingPayment})"
    }

    companion object ActionFactory {
        fun toPaymentsHome(): NavDirections = ActionOnlyNavDirections(ResourceIds.toPaymentsHomeAction)
        fun toTransfers(): NavDirections = ActionOnlyNavDirections(ResourceIds.toTransfersAction)
        fun toRecipientsManagement(startingPayment: Boolean): NavDirections = PaymentActions2.ToRecipientsManagementAction(startingPayment)
        fun toPaymentAgreements(): NavDirections = ActionOnlyNavDirections(ResourceIds.toPaymentAgreementsAction)
    }
}
