/*
 * Builds the navigation action from the recipient-address screen to the country picker, passing
 * the picker's title in the arguments Bundle under the key "title".
 */
package no.mivarex.minbank.features.payments.international.recipientaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class RecipientAddressFragmentDirections {

    /**
     * Private, so callers only get it as NavDirections from actionToCountryPicker; as a data
     * class, two actions with the same title are equal.
     */
    private data class ActionRecipientAddressToCountryPickerFragment(val title: String) : NavDirections {
        override val actionId: Int = R.id.action_recipientAddress_to_countryPickerFragment

        /**
         * A new Bundle is built on every read, so changing a returned bundle does not affect the
         * action.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("title", title)
                return bundle
            }
    }

    companion object {
        fun actionToCountryPicker(title: String): NavDirections = ActionRecipientAddressToCountryPickerFragment(title)
    }

}
