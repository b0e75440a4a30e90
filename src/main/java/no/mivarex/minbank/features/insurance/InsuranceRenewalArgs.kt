/*
 * Turns a navigation Bundle into the two agreement arguments for the insurance renewal screen.
 * fromBundle first sets the Bundle's class loader, then handles "activeAgreement" and then
 * "renewedAgreement" the same way: it requires the key, checks that AgreementDetailsDto is
 * Parcelable or Serializable, and casts the stored value. Either value may be null, but each key
 * must be present.
 */
package no.mivarex.minbank.features.insurance

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.models.dto.AgreementDetailsDto
import androidx.navigation.NavArgs

data class InsuranceRenewalArgs(
    val activeAgreement: AgreementDetailsDto?,
    val renewedAgreement: AgreementDetailsDto?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): InsuranceRenewalArgs {
            // The class loader is set before any read so that the app's own classes stored in the
            // Bundle can be unparcelled.
            bundle.setClassLoader(InsuranceRenewalArgs::class.java.classLoader)
            // Only a missing key throws; a key stored with a null value passes and yields a null
            // argument.
            if (!bundle.containsKey("activeAgreement")) {
                throw IllegalArgumentException("Required argument \"activeAgreement\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AgreementDetailsDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)
            ) {
                throw UnsupportedOperationException(AgreementDetailsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable type, so a stored null stays null, while a value of
            // another type throws ClassCastException.
            val activeAgreement = bundle.get("activeAgreement") as AgreementDetailsDto?
            if (!bundle.containsKey("renewedAgreement")) {
                throw IllegalArgumentException("Required argument \"renewedAgreement\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AgreementDetailsDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(AgreementDetailsDto::class.java)
            ) {
                throw UnsupportedOperationException(AgreementDetailsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val renewedAgreement = bundle.get("renewedAgreement") as AgreementDetailsDto?
            return InsuranceRenewalArgs(activeAgreement = activeAgreement, renewedAgreement = renewedAgreement)
        }
    }
}
