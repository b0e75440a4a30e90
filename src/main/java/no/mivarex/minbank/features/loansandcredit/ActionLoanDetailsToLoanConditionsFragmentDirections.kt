/*
 * Builds the navigation action from the loan details screen to the loan conditions screen. The
 * factory wraps the account number in a private NavDirections whose action id comes from
 * ResourceIds and whose arguments carry that number.
 */
package no.mivarex.minbank.features.loansandcredit

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class ActionLoanDetailsToLoanConditionsFragmentDirections {
    companion object {
        fun actionLoanDetailsToLoanConditionsFragment(accountNumber: String): NavDirections =
            ActionLoanDetailsToLoanConditionsFragment(
                accountNumber
            )

        private data class ActionLoanDetailsToLoanConditionsFragment(private val accountNumber: String) :
            NavDirections {
            override val actionId = ResourceIds.action_loanDetails_to_loanConditionsFragment

            override val arguments: Bundle
                get() {
                    val result = Bundle()
                    // A new Bundle is built on each read of arguments and holds only the account
                    // number, under the "accountNumber" key.
                    result.putString("accountNumber", this.accountNumber)
                    return result
                }
        }
    }
}
