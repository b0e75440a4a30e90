/*
 * Builds the navigation request that moves from the older vehicle loan details screen to the loan
 * condition screen, carrying one account number. Callers get it only through the companion
 * factory. The private action class supplies the fixed action id and packs the number into a fresh
 * Bundle under the key "accountNumber" each time arguments is read.
 */
package no.mivarex.minbank.features.vehicle.loan.details.old

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

/**
 * The private constructor means this class is never instantiated, so only its companion factory is
 * used.
 */
class VehicleLoanDetailsOldDirections private constructor() {
    private class ToLoanConditionAction(private val accountNumber: String) : NavDirections {
        override val actionId: Int get() = ResourceIds.action_vehicleLoanDetailsOld_to_loanConditionFragmentOld

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("accountNumber", this@ToLoanConditionAction.accountNumber)
            return result
        }

        /**
         * Equality and hashCode depend only on accountNumber, so two actions built with the same
         * number compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToLoanConditionAction) return false
            if (this.accountNumber != other.accountNumber) return false
            return true
        }

        override fun hashCode(): Int {
            return accountNumber.hashCode()
        }

        override fun toString(): String {
            return "ActionVehicleLoanDetailsOldToLoanConditionFragmentOld(accountNumber=${this.accountNumber})"
        }
    }

    companion object {
        fun toLoanCondition(accountNumber: String): NavDirections =
            ToLoanConditionAction(accountNumber)
    }
}
