/*
 * Carries the country picker's title between navigation and the fragment. toBundle writes it under
 * "title", and fromBundle and fromSavedStateHandle read it back from that key, throwing if it is
 * absent.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the country picker: the title it shows, which the recipient and address
 * screens' directions put under "title".
 */
data class CountryPickerBottomSheetFragmentArgs(
    val topBarTitle: String,
) : NavArgs {
    /**
     * Round trip: args with the title "Country" go into a bundle under "title", and fromBundle on
     * that bundle returns equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", topBarTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryPickerBottomSheetFragmentArgs {
            bundle.setClassLoader(CountryPickerBottomSheetFragmentArgs::class.java.classLoader)
            // getString returns null both for a missing key and for a stored null, so both cases
            // throw the same missing-argument error.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            return CountryPickerBottomSheetFragmentArgs(title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountryPickerBottomSheetFragmentArgs {
            val title = savedStateHandle.get<String>("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            return CountryPickerBottomSheetFragmentArgs(title)
        }
    }
}
