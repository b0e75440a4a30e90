/*
 * Holds the navigation action that opens the spending transaction list destination.
 */
package no.mivarex.minbank.features.spending.transactions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class SpendingScreen {
    companion object {
        val navigationAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.sp2_transactionListFragment)
    }
}
