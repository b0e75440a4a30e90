/*
 * Rebuilds the navigation arguments for the agreement-swap details screen from either a Bundle or
 * a SavedStateHandle, both reading the single key "otherBankAgreement". The two factories follow
 * the same path: a missing key gives a null agreement, a present key is cast to
 * DirectDebitOtherBanksAgreementDto, and the type check throws only if that class is neither
 * Parcelable nor Serializable.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import java.io.Serializable

data class SwapAgreementDetailsArgs(val agreement: DirectDebitOtherBanksAgreementDto?) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapAgreementDetailsArgs {
            val fabric: DirectDebitOtherBanksAgreementDto?
            bundle.classLoader = SwapAgreementDetailsArgs::class.java.classLoader
            if (bundle.containsKey("otherBankAgreement")) {
                // The check looks at the DTO class itself, not at the stored value, so it gives
                // the same result on every call; a key that is present but holds null still gives
                // a null agreement.
                fabric = if (Parcelable::class.java.isAssignableFrom(DirectDebitOtherBanksAgreementDto::class.java) || Serializable::class.java.isAssignableFrom(
                        DirectDebitOtherBanksAgreementDto::class.java,
                    )
                ) {
                    bundle.get("otherBankAgreement") as DirectDebitOtherBanksAgreementDto?
                } else {
                    throw UnsupportedOperationException(DirectDebitOtherBanksAgreementDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                fabric = null
            }
            return SwapAgreementDetailsArgs(fabric)
        }

        /**
         * Used by the view model at creation, with the same rules as fromBundle, but no class
         * loader needs to be set.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwapAgreementDetailsArgs {
            val fabric: DirectDebitOtherBanksAgreementDto?
            if (savedStateHandle.contains("otherBankAgreement")) {
                fabric = if (Parcelable::class.java.isAssignableFrom(DirectDebitOtherBanksAgreementDto::class.java) || Serializable::class.java.isAssignableFrom(
                        DirectDebitOtherBanksAgreementDto::class.java,
                    )
                ) {
                    savedStateHandle["otherBankAgreement"] as DirectDebitOtherBanksAgreementDto?
                } else {
                    throw UnsupportedOperationException(DirectDebitOtherBanksAgreementDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                fabric = null
            }
            return SwapAgreementDetailsArgs(fabric)
        }
    }
}
