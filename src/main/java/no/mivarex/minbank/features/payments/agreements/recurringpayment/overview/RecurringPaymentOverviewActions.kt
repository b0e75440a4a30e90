/*
 * Builds the navigation directions that take the user from the recurring payment overview to one
 * agreement's details. Callers use the Factory companion, which returns a private action class
 * typed as NavDirections. That class names the target action, packs the agreement id into a
 * bundle, and compares by that id.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview

import android.os.Bundle
import app.flow.screens.ResourceIds
import androidx.navigation.NavDirections

abstract class RecurringPaymentOverviewActions private constructor() {
    companion object Factory {
        fun toRecurringPaymentDetails(
            agreementId: String
        ): NavDirections = ToRecurringPaymentDetailsAction(agreementId)
    }

    private class ToRecurringPaymentDetailsAction(
        val agreementId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionRecurringPaymentOverviewToRecurringPaymentDetailsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is made on every read, so callers never share one bundle instance.
                val result = Bundle()
                result.putString("agreementId", this.agreementId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two actions are equal only when both are this exact class and carry the same
            // agreementId, which keeps equals in line with hashCode.
            if (other == null || other::class != ToRecurringPaymentDetailsAction::class) return false

            other as ToRecurringPaymentDetailsAction

            if (agreementId != other.agreementId) return false

            return true
        }

        override fun hashCode(): Int {
            return agreementId.hashCode()
        }

        override fun toString(): String {
            return "ActionRecurringPaymentOverviewToRecurringPaymentDetailsFragment(agreementId=$agreementId)"
        }
    }
}
