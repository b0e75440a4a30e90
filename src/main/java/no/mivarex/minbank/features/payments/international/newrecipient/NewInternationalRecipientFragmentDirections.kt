/*
 * Builds NavDirections for the five navigation actions that leave the new international recipient
 * screen. Each pairs a fixed action id from ResourceIds with a Bundle of its arguments. Callers go
 * through the companion factories, because the outer class cannot be instantiated and the action
 * classes are private. Each arguments getter builds a fresh Bundle on every access. Object
 * arguments are stored as Parcelable or Serializable, depending on which interface the declared
 * class implements, checked with isAssignableFrom.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import app.flow.screens.ResourceIds
import strings.StringLookup

abstract class NewInternationalRecipientFragmentDirections private constructor() {
    /**
     * Carries an optional country and address; both may be null, and a null value is still written
     * under its key.
     */
    private data class ActionToNewRecipientAddressFragment(
        val countryItem: CountryItem?,
        val recipientAddress: RecipientAddress?
    ) : NavDirections {
        /**
         * The action id is fixed per class and sits outside the constructor, so it takes no part
         * in the data class's equality.
         */
        override val actionId: Int = ResourceIds.actionToNewRecipientAddress

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Key of the country item argument is resolved at runtime
                val key = StringLookup.get(13540)
                // The branch is chosen by the declared class, not the runtime value, so a null
                // countryItem takes the same branch. If CountryItem implements neither interface,
                // no entry is written, whereas the bank-account action throws.
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    result.putParcelable(key, this.countryItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    result.putSerializable(key, this.countryItem as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RecipientAddress::class.java)) {
                    result.putParcelable("recipientAddress",
                            this.recipientAddress as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RecipientAddress::class.java)) {
                    result.putSerializable("recipientAddress",
                            this.recipientAddress as Serializable?)
                }
                return result
            }
    }

    /**
     * Country and currency are required, while the account info list may be null.
     */
    private data class ActionToBankAccountFragment(
        val countryItem: CountryItem,
        val currencyItem: CurrencyItem,
        val accountInfoList: Array<AccountInfoPair>?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionToBankAccount

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    result.putParcelable("countryItem", this.countryItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    result.putSerializable("countryItem", this.countryItem as Serializable)
                } else {
                    // This is raised when the arguments getter builds the bundle, not when the
                    // factory creates the direction.
                    throw
                            UnsupportedOperationException(CountryItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CurrencyItem::class.java)) {
                    result.putParcelable("currencyItem", this.currencyItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CurrencyItem::class.java)) {
                    result.putSerializable("currencyItem", this.currencyItem as Serializable)
                } else {
                    throw
                            UnsupportedOperationException(CurrencyItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null list is stored as a null entry under accountInfoList rather than left
                // out.
                result.putParcelableArray("accountInfoList", this.accountInfoList)
                return result
            }
    }

    private data class ActionToCurrencyPickerFragment(
        val countryCode: String,
        val selectedCurrencyCode: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionToCurrencyPicker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("countryCode", this.countryCode)
                // selectedCurrencyCode may be null, and the key is still written, so a reader
                // finds it present with a null value.
                result.putString("selectedCurrencyCode", this.selectedCurrencyCode)
                return result
            }
    }

    private data class ActionToInternationalPaymentNavGraph(
        val recipientId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionToInternationalPaymentNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("recipientId", this.recipientId)
                return result
            }
    }

    private data class ActionToCountryPickerFragment(
        val title: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionToCountryPicker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * These factories are the only way to create the directions. Their default parameters mirror
     * the optional arguments, and the data classes make directions with equal arguments compare
     * equal.
     */
    companion object {
        fun actionToNewRecipientAddress(
            countryItem: CountryItem? = null,
            recipientAddress: RecipientAddress? = null
        ): NavDirections =
                ActionToNewRecipientAddressFragment(countryItem, recipientAddress)

        fun actionToBankAccount(
            countryItem: CountryItem,
            currencyItem: CurrencyItem,
            accountInfoList: Array<AccountInfoPair>? = null
        ): NavDirections =
                ActionToBankAccountFragment(countryItem, currencyItem, accountInfoList)

        fun actionToCurrencyPicker(countryCode: String, selectedCurrencyCode: String? = null): NavDirections =
                ActionToCurrencyPickerFragment(countryCode, selectedCurrencyCode)

        fun actionToInternationalPaymentNavGraph(recipientId: String): NavDirections =
                ActionToInternationalPaymentNavGraph(recipientId)

        fun actionToCountryPicker(title: String): NavDirections = ActionToCountryPickerFragment(title)
    }
}
