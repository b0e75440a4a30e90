package no.mivarex.minbank.features.spending.transactions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/** The spending transactions screen's directions: the uncategorised info box leads to the uncategorised transactions. */
object SpendingTransactionsFragmentDirections {
    fun actionToUncategorisedTransactions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_spendingTransactionsFragment_to_uncategorisedTransactions)
}
