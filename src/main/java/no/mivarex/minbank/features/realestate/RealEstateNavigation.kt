/*
 * Builds the NavDirections used to move to and from the real-estate screen. They cover a global
 * action to the list, an action to the WellaRel screen carrying an agreement id, and an action to
 * the mortgage calculator graph with an optional error message. Callers get these objects from the
 * companion functions and from Factory.
 */
package no.mivarex.minbank.features.realestate

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

public sealed class RealEstateNavigation {

    public companion object {

        public fun openRealEstateList(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_global_realEstateFragment)

        public fun openWellaRel(agreementId: String): NavDirections =
            ActionRealEstateFragmentToRealEstateWellaRelFragment(agreementId)
    }

    /**
     * Written from its caller (RealEstateViewModel; it stood nowhere): the action from the property screen to
     * the mortgage calculator's graph. A qualification letter's error message goes with it when there is one.
     */
    public object Factory {
        public fun create(errorMessage: String? = null): NavDirections = object : NavDirections {
            override val actionId: Int = ResourceIds.action_realEstateFragment_to_mortgageCalculatorGraph
            override val arguments: Bundle
                get() = Bundle().apply { if (errorMessage != null) putString("errorMessage", errorMessage) }
        }
    }

    /**
     * Kept private, so it can only be built through openWellaRel.
     */
    private class ActionRealEstateFragmentToRealEstateWellaRelFragment(
        private val agreementId: String
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_realEstateFragment_to_realEstateWellaRelFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each read of arguments builds a fresh bundle holding the agreement id under the
                // key agreementId.
                result.putString("agreementId", this.agreementId)
                return result
            }

        /**
         * actionId is fixed for this class, so two actions are equal exactly when their agreement
         * ids match, which keeps equality in line with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRealEstateFragmentToRealEstateWellaRelFragment) return false

            if (agreementId != other.agreementId) return false

            return true
        }

        override fun hashCode(): Int {
            return agreementId.hashCode()
        }

        override fun toString(): String {
            return "ActionRealEstateFragmentToRealEstateWellaRelFragment(agreementId=$agreementId)"
        }
    }
}
