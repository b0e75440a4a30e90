/*
 * Rebuilds the currency picker's two navigation arguments from either a Bundle or a
 * SavedStateHandle, and throws IllegalArgumentException when an argument breaks the rules.
 * countryCode must be present and non-null. selectedCurrencyCode must be present as a key but may
 * hold null, so a caller passes an explicit null to mean no preselected currency.
 */
package no.mivarex.minbank.features.payments.international.currencypicker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CurrencyPickerFragmentArgs(
    val countryCode: String,
    val selectedCurrencyCode: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CurrencyPickerFragmentArgs {
      // The class loader is set before any read, so values in the bundle are unparceled with this
      // class's loader.
      bundle.setClassLoader(CurrencyPickerFragmentArgs::class.java.getClassLoader())
      val __countryCode : String?
      if (bundle.containsKey("countryCode")) {
        __countryCode = bundle.getString("countryCode")
        // A key mapped to null passes containsKey, so this second check is what keeps the non-null
        // countryCode valid.
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }
      val __selectedCurrencyCode : String?
      if (bundle.containsKey("selectedCurrencyCode")) {
        // There is no null check here, so a key holding null gives a null selectedCurrencyCode.
        // Only a missing key is an error.
        __selectedCurrencyCode = bundle.getString("selectedCurrencyCode")
      } else {
        throw IllegalArgumentException("Required argument \"selectedCurrencyCode\" is missing and does not have an android:defaultValue")
      }
      return CurrencyPickerFragmentArgs(__countryCode, __selectedCurrencyCode)
    }

    /**
     * The view model uses this path. It applies the same presence and null rules as fromBundle,
     * reading from the handle instead of a bundle.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CurrencyPickerFragmentArgs {
      val __countryCode : String?
      if (savedStateHandle.contains("countryCode")) {
        __countryCode = savedStateHandle["countryCode"]
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }
      val __selectedCurrencyCode : String?
      if (savedStateHandle.contains("selectedCurrencyCode")) {
        __selectedCurrencyCode = savedStateHandle["selectedCurrencyCode"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedCurrencyCode\" is missing and does not have an android:defaultValue")
      }
      return CurrencyPickerFragmentArgs(__countryCode, __selectedCurrencyCode)
    }
  }
}
