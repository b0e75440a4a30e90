/*
 * Builds the navigation action that leads from the card list screen to the card details screen.
 * The companion factory returns a private NavDirections implementation that holds the card id, the
 * account name and the order flag. When the navigation component asks for the arguments, it packs
 * them into a Bundle under fixed string keys. Value equality and hashing let two actions built
 * from the same inputs compare equal.
 */
package no.mivarex.minbank.features.cardlist

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class CardListFragmentDirections {
    companion object {
        fun toCardDetails(cardId: String, accountName: String, hasOrderInProgress: Boolean): NavDirections =
            ToCardDetailsAction(cardId, accountName, hasOrderInProgress)
    }

    private class ToCardDetailsAction(
        private val cardId: String,
        private val accountName: String,
        private val hasOrderInProgress: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_cardListFragment_to_cardDetailsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so no caller ever shares or changes another
                // caller's instance.
                return Bundle().apply {
                    putString("cardId", cardId)
                    putString("accountName", accountName)
                    putBoolean("hasOrderInProgress", hasOrderInProgress)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCardDetailsAction) return false
            return cardId == other.cardId &&
                    accountName == other.accountName &&
                    hasOrderInProgress == other.hasOrderInProgress
        }

        /**
         * This follows the usual 31-multiplier scheme over the same three fields that equals
         * compares, so equal actions hash alike; the Boolean contributes 1 or 0.
         */
        override fun hashCode(): Int {
            var result = cardId.hashCode()
            result = 31 * result + accountName.hashCode()
            result = 31 * result + (if (hasOrderInProgress) 1 else 0)
            return result
        }

        override fun toString() =
            "ActionCardListFragmentToCardDetailsFragment(" +
                "cardId=$cardId, accountName=$accountName, hasOrderInProgress=$hasOrderInProgress)"
    }
}
