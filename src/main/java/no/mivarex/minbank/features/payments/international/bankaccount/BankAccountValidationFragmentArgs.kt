/*
 * Holds the three navigation arguments for the bank-account validation screen and rebuilds them
 * from either a Bundle or a SavedStateHandle. Both factories read the same keys in the same order:
 * first the optional account-info list, then the required country item, then the required currency
 * item. A missing list key yields null. A missing or null country or currency throws
 * IllegalArgumentException, so a caller gets either a complete object or an exception. The view
 * model below builds its arguments through fromSavedStateHandle while it is being constructed.
 */
package no.mivarex.minbank.features.payments.international.bankaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import java.io.Serializable

/**
 * Because accountInfoList is an Array, the data class's equals and hashCode compare it by
 * identity, not by its elements.
 */
data class BankAccountValidationFragmentArgs(
    val countryItem: CountryItem,
    val currencyItem: CurrencyItem,
    val accountInfoList: Array<AccountInfoPair>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountValidationFragmentArgs {
            // The bundle's class loader is set to this class's loader so that the stored
            // Parcelable values can be rebuilt as AccountInfoPair, CountryItem and CurrencyItem
            // instances.
            bundle.classLoader = BankAccountValidationFragmentArgs::class.java.classLoader
            val __accountInfoList : Array<AccountInfoPair>?
            if (bundle.containsKey("accountInfoList")) {
                // getParcelableArray returns plain Parcelables, and each element is cast one by
                // one. An element of another type throws ClassCastException. A key that is present
                // but holds null passes through the safe calls as null.
                __accountInfoList = bundle.getParcelableArray("accountInfoList")?.map {
                    it as AccountInfoPair
                }?.toTypedArray()
            } else {
                __accountInfoList = null
            }
            val __countryItem : CountryItem?
            if (bundle.containsKey("countryItem")) {
                // The check is made on the declared class, not on the stored value. Its outcome is
                // the same on every call, and it only decides whether reading is attempted at all.
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored null reaches the
                    // null check below instead of failing here.
                    __countryItem = bundle.get("countryItem") as CountryItem?
                } else {
                    throw UnsupportedOperationException(CountryItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case further down.
                if (__countryItem == null) {
                    throw IllegalArgumentException("Argument \"countryItem\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // Currency follows the same three outcomes as country: a value is read, an explicit
            // null is rejected, or a missing key is rejected.
            val __currencyItem : CurrencyItem?
            if (bundle.containsKey("currencyItem")) {
                if (Parcelable::class.java.isAssignableFrom(CurrencyItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CurrencyItem::class.java)) {
                    __currencyItem = bundle.get("currencyItem") as CurrencyItem?
                } else {
                    throw UnsupportedOperationException(CurrencyItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currencyItem == null) {
                    throw IllegalArgumentException("Argument \"currencyItem\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currencyItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return BankAccountValidationFragmentArgs(__countryItem, __currencyItem, __accountInfoList)
        }

        /**
         * This mirrors fromBundle with the same keys and failure rules, but it reads from the
         * handle and sets no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BankAccountValidationFragmentArgs {
            val __accountInfoList : Array<AccountInfoPair>?
            if (savedStateHandle.contains("accountInfoList")) {
                __accountInfoList =
                    savedStateHandle.get<Array<Parcelable>>("accountInfoList")?.let {
                            array -> array.map {
                        it as AccountInfoPair
                         }.toTypedArray()
                   }
            } else {
                __accountInfoList = null
            }
            val __countryItem : CountryItem?
            if (savedStateHandle.contains("countryItem")) {
                if (Parcelable::class.java.isAssignableFrom(CountryItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountryItem::class.java)) {
                    // The element type comes from the declared local variable, so no explicit cast
                    // is written here.
                    __countryItem = savedStateHandle["countryItem"]
                } else {
                    throw UnsupportedOperationException(CountryItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__countryItem == null) {
                    throw IllegalArgumentException("Argument \"countryItem\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __currencyItem : CurrencyItem?
            if (savedStateHandle.contains("currencyItem")) {
                if (Parcelable::class.java.isAssignableFrom(CurrencyItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CurrencyItem::class.java)) {
                    __currencyItem = savedStateHandle["currencyItem"]
                } else {
                    throw UnsupportedOperationException(CurrencyItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currencyItem == null) {
                    throw IllegalArgumentException("Argument \"currencyItem\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currencyItem\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // The result is only reached once both required values have passed their null checks.
            return BankAccountValidationFragmentArgs(__countryItem, __currencyItem, __accountInfoList)
        }
    }
}
