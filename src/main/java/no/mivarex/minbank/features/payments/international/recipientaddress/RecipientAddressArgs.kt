/*
 * Rebuilds the recipient-address screen's two optional arguments, a country and an address, from
 * either a Bundle or a SavedStateHandle. Both readers handle the keys "countryItem" and
 * "recipientAddress" the same way: a missing key gives null, a present key is read and cast, and a
 * type that is neither Parcelable nor Serializable throws UnsupportedOperationException. The
 * ViewModel below calls fromSavedStateHandle in its init to prefill its form.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress

/**
 * Both fields default to null, so the screen can be opened with no country, no address, or
 * neither.
 */
data class RecipientAddressArgs(
    val countryItem: CountryItem? = null,
    val recipientAddress: RecipientAddress? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipientAddressArgs {
            // Setting the class loader first lets the bundle unparcel the app's own CountryItem
            // and RecipientAddress classes when they are read below.
            bundle.classLoader = RecipientAddressArgs::class.java.classLoader
            val __countryItem: CountryItem?
            if (bundle.containsKey("countryItem")) {
                // This checks the declared class, not the stored value, so for a given build it
                // either passes every time or throws every time the key is present.
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountryItem::class.java)
                ) {
                    // A key stored with a null value yields null here, while a value of another
                    // type fails the cast with ClassCastException.
                    __countryItem = bundle.get("countryItem") as CountryItem?
                } else {
                    throw UnsupportedOperationException(
                        CountryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key gives the same null as the constructor default.
                __countryItem = null
            }

            val __recipientAddress: RecipientAddress?
            if (bundle.containsKey("recipientAddress")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipientAddress::class.java)
                ) {
                    __recipientAddress = bundle.get("recipientAddress") as RecipientAddress?
                } else {
                    throw UnsupportedOperationException(
                        RecipientAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __recipientAddress = null
            }

            return RecipientAddressArgs(__countryItem, __recipientAddress)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientAddressArgs {
            val __countryItem: CountryItem?
            if (savedStateHandle.contains("countryItem")) {
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountryItem::class.java)
                ) {
                    // A key that is present but holds null also gives null here.
                    __countryItem = savedStateHandle.get<CountryItem>("countryItem")
                } else {
                    throw UnsupportedOperationException(
                        CountryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __countryItem = null
            }

            val __recipientAddress: RecipientAddress?
            if (savedStateHandle.contains("recipientAddress")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipientAddress::class.java)
                ) {
                    __recipientAddress = savedStateHandle.get<RecipientAddress>("recipientAddress")
                } else {
                    throw UnsupportedOperationException(
                        RecipientAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __recipientAddress = null
            }

            return RecipientAddressArgs(__countryItem, __recipientAddress)
        }
    }

}
