package no.mivarex.minbank.features.savings.overview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/**
 * Written from its caller (SavingsOverviewFragment): the actions of the savings overview, from its
 * asset rows (accounts, funds, equities) and its settings icon. Their ids are the overview's
 * actions in the main graph.
 */
class AccountsOverviewFragmentDirections private constructor() {
    companion object {
        /** The settings icon: the saving accounts, where their filter is set. */
        fun actionToAccounts(): NavDirections = ActionOnlyNavDirections(R.id.actionToAccounts)

        /** The accounts row: the saving accounts. */
        fun actionToOverview(): NavDirections = ActionOnlyNavDirections(R.id.actionToOverview)

        /** The equities row. */
        fun actionToDetails(): NavDirections = ActionOnlyNavDirections(R.id.actionToDetails)

        /** The funds row. */
        fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionToSettings)
    }
}
