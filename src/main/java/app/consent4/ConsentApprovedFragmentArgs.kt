/*
 * Rebuilds the consent-approved screen's navigation arguments from a Bundle, where the single
 * consent-with-details value is required. fromBundle sets the class loader, checks that the key is
 * present and that the type is Parcelable or Serializable, then casts the stored value. It throws
 * if the key is missing, the value is null or the type is unsupported.
 */
package app.consent4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.models.dto.ConsentWithDetailDto

data class ConsentApprovedFragmentArgs(
	val consentWithDetails: ConsentWithDetailDto
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): ConsentApprovedFragmentArgs {
			bundle.classLoader = ConsentApprovedFragmentArgs::class.java.classLoader
			return ConsentApprovedFragmentArgs(
				consentWithDetails = if (bundle.containsKey("consentWithDetails")) {
					if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java) || Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
						bundle.get("consentWithDetails") as ConsentWithDetailDto?
							?: throw IllegalArgumentException("Argument \"consentWithDetails\" is marked as non-null but was passed a null value.")
					} else throw UnsupportedOperationException("${ConsentWithDetailDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				} else {
					throw IllegalArgumentException("Required argument \"consentWithDetails\" is missing and does not have an android:defaultValue")
				}
			)
		}
	}
}
