/*
 * Rebuilds typed navigation arguments from a Bundle by reading the one consentWithDetails entry,
 * and fails fast with an exception when the entry is absent, null, or of a type a Bundle cannot
 * hold.
 */
package app.consent.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.models.dto.ConsentWithDetailDto

data class ConsentGenericFragmentArgs(
    val consentWithDetails: ConsentWithDetailDto
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentGenericFragmentArgs {
            // The bundle's class loader is set first so that the stored Parcelable or Serializable
            // value can be rebuilt with the app's classes.
            bundle.classLoader = ConsentGenericFragmentArgs::class.java.classLoader
            val __consentWithDetails : ConsentWithDetailDto?
            if (bundle.containsKey("consentWithDetails")) {
                // Before the value is read, the type is checked to be one a Bundle can store.
                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    __consentWithDetails = bundle.get("consentWithDetails") as ConsentWithDetailDto?
                } else {
                    throw UnsupportedOperationException(ConsentWithDetailDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is still rejected, because the field is
                // non-null.
                if (__consentWithDetails == null) {
                    throw IllegalArgumentException("Argument \"consentWithDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consentWithDetails\" is missing and does not have an android:defaultValue")
            }
            return ConsentGenericFragmentArgs(__consentWithDetails)
        }
    }
}
