package no.mivarex.minbank.features.savings.accounts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/**
 * Navigation directions from SavingAccounts to:
 * - AccountDetails
 * - Overview
 */
abstract class SavingAccountsDirections {

    /**
     * @param accountIdentifier the account's identifier
     * @param providerType the account's provider type
     */
    private data class ActionSavingAccountsFragmentToAccountDetailsV2Fragment(
        val accountIdentifier: String,
        val providerType: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toAccountDetailsV2Action

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving destination reads arguments by these keys, so the names must match
                // its declared arguments.
                result.putString("accountIdentifier", this.accountIdentifier)
                result.putString("providerType", this.providerType)
                return result
            }
    }

    /**
     * These factories are the only way to build the private action class.
     */
    companion object {

        /**
         * Navigates to AccountDetails
         * @param accountIdentifier the account's identifier
         * @param providerType the account's provider type
         */
        fun toAccountDetailsV2(
            accountIdentifier: String,
            providerType: String
        ): NavDirections = ActionSavingAccountsFragmentToAccountDetailsV2Fragment(accountIdentifier, providerType)

        /**
         * Navigates to Overview
         */
        fun toOverviewDirections(): NavDirections = ActionOnlyNavDirections(R.id.toOverviewAction)
    }
}
