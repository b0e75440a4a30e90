/*
 * Builds the NavDirections for the two ways out of the direct debit overview. Each public factory
 * wraps its argument in a private data class. That class pairs a ResourceIds action with a Bundle
 * that is built anew on each read of arguments. Callers only see the NavDirections interface.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import app.flow.screens.ResourceIds
import strings.StringLookup
import java.io.Serializable

class DirectDebitOverviewFragmentDirections private constructor() {
    private data class ActionDirectDebitOverviewToDirectDebitDetailsFragment(
        val objectId: String
    ) : NavDirections {
        /**
         * The navigation graph must declare an action under this id, with an argument named
         * "objectId".
         */
        override val actionId: Int = ResourceIds.action_directDebitOverview_to_directDebitDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("objectId", this.objectId)
                return result
            }
    }

    /**
     * The agreement may be null, and a null value is still stored under the key.
     */
    private data class ActionDirectDebitOverviewToSwapAgreementsDetailsFragment(
        val otherBankAgreement: DirectDebitOtherBanksAgreementDto?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_directDebitOverview_to_swapAgreementsDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the Bundle method from the DTO's runtime type. If the DTO is Parcelable it
                // is stored with putParcelable, and if it is only Serializable it goes in with
                // putSerializable. If it is neither, the bundle comes back empty and the
                // destination gets no agreement.
                if (Parcelable::class.java.isAssignableFrom(DirectDebitOtherBanksAgreementDto::class.java)) {
                    result.putParcelable(StringLookup.get(1568), this.otherBankAgreement as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DirectDebitOtherBanksAgreementDto::class.java)) {
                    result.putSerializable(StringLookup.get(1568), this.otherBankAgreement as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The objectId is put in the bundle as given, with no check on it.
         */
        fun actionToDirectDebitDetailsFragment(objectId: String): NavDirections {
            return ActionDirectDebitOverviewToDirectDebitDetailsFragment(objectId)
        }

        fun actionToSwapAgreementsDetailsFragment(
            otherBankAgreement: DirectDebitOtherBanksAgreementDto?
        ): NavDirections {
            return ActionDirectDebitOverviewToSwapAgreementsDetailsFragment(otherBankAgreement)
        }
    }
}
