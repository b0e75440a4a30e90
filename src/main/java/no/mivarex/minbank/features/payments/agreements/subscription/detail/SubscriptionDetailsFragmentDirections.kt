/*
 * Builds the navigation action from subscription details to payment history. The only entry point
 * is the companion factory, because the action class is private. The action sends its two strings
 * in a Bundle under the keys "subscriptionCode" and "accountNumber", and it compares by value.
 */
package no.mivarex.minbank.features.payments.agreements.subscription.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class SubscriptionDetailsFragmentDirections {
    private class ActionToPaymentHistory(
        private val subscriptionCode: String,
        private val accountNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscriptionDetailsFragment_to_subscriptionPaymentHistory

        /**
         * A new Bundle is built each time the property is read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("subscriptionCode", subscriptionCode)
                putString("accountNumber", accountNumber)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPaymentHistory) return false

            if (subscriptionCode != other.subscriptionCode) return false
            if (accountNumber != other.accountNumber) return false
            return true
        }

        /**
         * Gives 31 times the code hash plus the account hash, so actions that are equal under
         * equals also share a hash.
         */
        override fun hashCode(): Int {
            var result = subscriptionCode.hashCode()
            result = 31 * result + accountNumber.hashCode()
            return result
        }

        override fun toString() =
            "ActionSubscriptionDetailsFragmentToSubscriptionPaymentHistory(subscriptionCode=$subscriptionCode, accountNumber=$accountNumber)"
    }

    companion object {
        /**
         * The details fragment calls this with the subscription id turned into a string.
         */
        fun toPaymentHistory(subscriptionCode: String, accountNumber: String): NavDirections =
            ActionToPaymentHistory(
                subscriptionCode,
                accountNumber
            )
    }
}
