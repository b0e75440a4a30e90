/*
 * Builds the navigation action that leads from enabling an external account to that account's
 * details, and carries the account identifier and provider type as Bundle string arguments. The
 * outer class has a private constructor and the action class is private, so callers can only get
 * instances through the companion factories, typed as plain NavDirections. actionById delegates to
 * actionEnableExternalAccount and builds the same action.
 */
package no.mivarex.minbank.features.settings.externalservices

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class ExternalAccountDirections private constructor() {

    private class ActionEnableExternalAccount(accountIdentifier: String, providerType: String) :
        NavDirections {

        val accountIdentifier: String = accountIdentifier
        val providerType: String = providerType

        override val actionId: Int = ResourceIds.actionEnableExternalAccountToAccountDetails

        /**
         * A new Bundle is built on every read, and the destination has to read the same two keys,
         * "accountIdentifier" and "providerType".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("accountIdentifier", this.accountIdentifier)
                result.putString("providerType", this.providerType)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionEnableExternalAccount) {
                return false
            }

            if (accountIdentifier != other.accountIdentifier) return false
            if (providerType != other.providerType) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, using the 31 multiplier, so equal
         * actions hash alike; for example, field hashes 1 and 2 give 31*1+2 = 33.
         */
        override fun hashCode(): Int {
            var result = accountIdentifier.hashCode()
            val prime: Int = 31
            val temp: Int = prime * result

            result = temp + providerType.hashCode()

            return result
        }

        override fun toString(): String {
            return "ActionEnableExternalAccountFragmentToAccountDetailsFragment(accountIdentifier=$accountIdentifier, providerType=$providerType)"
        }
    }

    companion object {
        fun actionEnableExternalAccount(accountIdentifier: String, providerType: String): NavDirections {
            return ActionEnableExternalAccount(accountIdentifier, providerType)
        }

        /** The swiped account's details: the account by its id, of the given provider type. */
        fun actionById(accountIdentifier: String, providerType: String): NavDirections =
            actionEnableExternalAccount(accountIdentifier, providerType)
    }
}
