/*
 * Rebuilds the fragment's one required argument, activationStatus, from either a navigation Bundle
 * or a SavedStateHandle under the key "activationStatus". Both factories run the same checks in
 * the same order: the key must be present, TalvoVoStatus must be Parcelable or Serializable, and
 * the stored value must be non-null. Any failed check throws instead of returning partial args.
 */
package no.mivarex.minbank.features.payments.international.activation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus

data class InternationalPaymentActivationFragmentArgs(
    val activationStatus: TalvoVoStatus,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternationalPaymentActivationFragmentArgs {
            // The bundle uses this class's loader, so a Parcelable or Serializable value can be
            // unmarshalled with the app's classes before it is read.
            bundle.setClassLoader(InternationalPaymentActivationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("activationStatus")) {
                throw IllegalArgumentException("Required argument \"activationStatus\" is missing and does not have an android:defaultValue")
            }
            // Enums pass this check because every Java enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TalvoVoStatus::class.java) &&
                !Serializable::class.java.isAssignableFrom(TalvoVoStatus::class.java)
            ) {
                throw UnsupportedOperationException(
                    TalvoVoStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null falls through to the throw below, while a value of another type fails
            // the cast with a ClassCastException.
            val activationStatus = bundle.get("activationStatus") as TalvoVoStatus?
                ?: throw IllegalArgumentException("Argument \"activationStatus\" is marked as non-null but was passed a null value.")
            return InternationalPaymentActivationFragmentArgs(activationStatus)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InternationalPaymentActivationFragmentArgs {
            if (!savedStateHandle.contains("activationStatus")) {
                throw IllegalArgumentException("Required argument \"activationStatus\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TalvoVoStatus::class.java) &&
                !Serializable::class.java.isAssignableFrom(TalvoVoStatus::class.java)
            ) {
                throw UnsupportedOperationException(
                    TalvoVoStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Unlike fromBundle, no class loader is set here: the handle returns the object it
            // holds for the key, and null throws.
            val activationStatus = savedStateHandle.get<TalvoVoStatus>("activationStatus")
                ?: throw IllegalArgumentException("Argument \"activationStatus\" is marked as non-null but was passed a null value")
            return InternationalPaymentActivationFragmentArgs(activationStatus)
        }
    }
}
