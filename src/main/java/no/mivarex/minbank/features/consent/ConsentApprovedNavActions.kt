/*
 * Builds the navigation request that leads from the consent payment screen to the consent approved
 * screen, carrying one ConsentWithDetailDto. Callers only reach the companion factory, which wraps
 * the dto in a private NavDirections class; navigation then reads that class's fixed action id and
 * its argument bundle.
 */
package no.mivarex.minbank.features.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import app.flow.screens.ResourceIds
import java.io.Serializable

sealed class ConsentApprovedNavActions {

    companion object {
        /**
         * Returns the interface type, so the concrete action class stays private to this file.
         */
        fun actionToConsentApprovedFragment(dto: ConsentWithDetailDto): NavDirections =
            ConsentApprovedAction(dto)
    }

    /**
     * Navigate to the consent approved screen
     */
    private class ConsentApprovedAction(
        private val consentWithDetails: ConsentWithDetailDto,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionConsentPaymentFragmentToConsentApprovedFragment

        /**
         * Each access builds a new Bundle holding only the dto.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // Parcelable is tested before Serializable, so a dto implementing both is stored
                // as a Parcelable. A dto implementing neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putParcelable("consentWithDetails", consentWithDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putSerializable("consentWithDetails", consentWithDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ConsentWithDetailDto::class.java.name} must " +
                                "implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        /**
         * Equality and hashCode depend only on the dto, the one value this action carries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsentApprovedAction) return false

            if (consentWithDetails != other.consentWithDetails) return false

            return true
        }

        override fun hashCode(): Int {
            return consentWithDetails.hashCode()
        }

        override fun toString(): String {
            return "ActionConsentPaymentFragmentToConsentApprovedFragment(" +
                    "consentWithDetails=$consentWithDetails)"
        }
    }
}
