/*
 * Builds the navigation step from the generic consent screen to the approved screen. The step
 * carries one ConsentWithDetailDto in a Bundle under the key "consentWithDetails" and uses the
 * CONSENT_APPROVED_ACTION id. The directions class and its constructor are private, so callers can
 * only get one through toConsentApprovedAction.
 */
package no.mivarex.minbank.features.consent.generic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import java.io.Serializable

abstract class ConsentGenericDirections private constructor() {
    private data class ActionConsentGenericFragmentToConsentApprovedFragment(
        private val consentWithDetails: ConsentWithDetailDto
    ) : NavDirections {

        override val actionId: Int = ResourceIds.CONSENT_APPROVED_ACTION

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so callers never share or
                // change a cached one.
                val result = Bundle()
                when {
                    // The check uses the declared DTO class, so every instance takes the same
                    // branch. Parcelable is tested first, so a type implementing both interfaces
                    // is stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java) ->
                        result.putParcelable(
                            "consentWithDetails",
                            consentWithDetails as Parcelable,
                        )
                    Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java) ->
                        result.putSerializable(
                            "consentWithDetails",
                            consentWithDetails as Serializable,
                        )
                    else -> throw UnsupportedOperationException(
                        "${ConsentWithDetailDto::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toConsentApprovedAction(
            consentWithDetails: ConsentWithDetailDto
        ): NavDirections {
            return ActionConsentGenericFragmentToConsentApprovedFragment(consentWithDetails)
        }
    }
}
