/*
 * Builds the navigation action that moves from the subscription overview to its details screen,
 * carrying a subscription id and an account identifier. The companion factory is the only way to
 * get one, because the class that implements it is private. Equality and hashing use both values,
 * so two actions with the same arguments compare equal.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class SubscriptionOverviewDirections {

    companion object {
        fun actionSubscriptionDetails(subscriptionId: Int, accountIdentifier: String): NavDirections = SubscriptionDetailsAction(subscriptionId, accountIdentifier)
    }

    private class SubscriptionDetailsAction(private val subscriptionId: Int, private val accountIdentifier: String) : NavDirections {
        override val actionId: Int = R.id.action_subscription_overview_to_subscription_details

        /**
         * A new Bundle is built on every read. The keys "subscriptionId" and "accountIdentifier"
         * must match the keys the details destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("subscriptionId", this.subscriptionId)
                result.putString("accountIdentifier", this.accountIdentifier)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionDetailsAction) return false

            if (subscriptionId != other.subscriptionId) return false
            if (accountIdentifier != other.accountIdentifier) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subscriptionId.hashCode()
            result = 31 * result + accountIdentifier.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSubscriptionOverviewToSubscriptionDetails(subscriptionId=$subscriptionId, accountIdentifier=$accountIdentifier)"
        }
    }
}
