/*
 * Builds the navigation directions from the card details screen to card settings, carrying the
 * card id as the only argument.
 */
package no.mivarex.minbank.features.card

import android.os.Bundle

import app.flow.screens.ResourceIds

import androidx.navigation.NavDirections

abstract class CardDetailsNavigation {
    private data class ToCardSettingsAction(
        val cardId: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_cardDetailsFragment_to_cardSettingsFragment

        /**
         * A new Bundle is built on each read, with the id stored under the key "cardId", which the
         * destination must read by that exact key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cardId", cardId)
            return result
        }

        override fun toString(): String =
            "ActionCardDetailsFragmentToCardSettingsFragment(cardId=$cardId)"
    }

    companion object {
        fun createAction(cardId: String) : NavDirections {
            return ToCardSettingsAction(cardId)
        }
    }
}
