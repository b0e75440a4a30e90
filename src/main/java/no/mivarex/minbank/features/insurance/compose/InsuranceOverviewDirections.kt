/*
 * Builds the navigation actions available from this screen: a back action, an action to the in-app
 * overview page, and an action to a details screen that carries an agreement id in a Bundle. The
 * outer class has a private constructor and the details action class is private, so callers can
 * only get these actions through the companion's factory functions.
 */
package no.mivarex.minbank.features.insurance.compose

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import strings.StringLookup

abstract class InsuranceOverviewDirections private constructor() {
    private class ToInsuranceDetailsAction(
        private val agreementId: String?
    ) : NavDirections {
        override val actionId = ResourceIds.actionInsuranceDetails

        /**
         * A fresh Bundle is built on each read, with the id stored under the key returned by
         * StringLookup.a(5482); a null agreementId is stored as a null string value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString(StringLookup.a(5482), this@ToInsuranceDetailsAction.agreementId)
                return result
            }

        /**
         * Equality and hashing depend only on agreementId, because actionId is the same for every
         * instance. Two actions for the same id are therefore equal, and a null id hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToInsuranceDetailsAction

            if (agreementId != other.agreementId) return false

            return true
        }

        override fun hashCode(): Int {
            return agreementId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionInsuranceFragmentToInsuranceDetailsFragment(agreementId=$agreementId)"
        }
    }

    companion object DirectionsFactory {
        fun actionBack(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.actionBack)
        }

        /** The in-app insurance page the overview opens instead of the web document page. */
        fun toInsuranceOverview(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.actionToInsuranceOverview)
        }

        /**
         * Wraps the id, which may be null, in the private details action.
         */
        fun actionToDetails(agreementId: String?): NavDirections {
            return ToInsuranceDetailsAction(agreementId)
        }
    }
}
