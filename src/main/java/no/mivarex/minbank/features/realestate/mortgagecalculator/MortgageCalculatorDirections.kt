/*
 * Supplies navigation targets for the mortgage calculator screen through the companion Factory:
 * one action without arguments and one that carries data to a selection screen. toSelection wraps
 * its three arguments in SelectionAction. Its arguments getter packs them into a fresh Bundle
 * under fixed keys each time it is read, so the receiving screen must read the same keys.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.common.data.dto.MoneyDto
import app.flow.screens.ResourceIds

abstract class MortgageCalculatorDirections {

    /**
     * Holds the selection input id, the choices and the current choice; the Bundle is derived from
     * these, and equals, hashCode and toString expose them for comparison and logging.
     */
    private class SelectionAction(
        private val inputId: String,
        private val parameters: Array<MoneyDto>,
        private val selectedParameter: MoneyDto?,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionToSelection

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("input_id", inputId)
                bundle.putParcelableArray("parameters", parameters)
                // Picks the Bundle method from MoneyDto's type at run time. Parcelable wins if
                // both interfaces are implemented, and if neither is, reading arguments throws
                // instead of navigating without the choice.
                if (android.os.Parcelable::class.java.isAssignableFrom(MoneyDto::class.java)) {
                    bundle.putParcelable("selected_parameter", selectedParameter as android.os.Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(MoneyDto::class.java)) {
                    bundle.putSerializable("selected_parameter", selectedParameter as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(MoneyDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionAction) return false
            if (inputId != other.inputId) return false
            if (parameters != other.parameters) return false
            if (selectedParameter != other.selectedParameter) return false
            return true
        }

        override fun hashCode(): Int {
            var result = inputId.hashCode()
            result = 31 * result + java.util.Arrays.hashCode(parameters)
            // A null selection adds 0, so actions without a current choice still get a stable
            // hash.
            result = 31 * result + (selectedParameter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToSelectionFragment(inputId=$inputId, parameters=${java.util.Arrays.toString(parameters)}, selectedParameter=$selectedParameter)"
        }
    }

    companion object Factory {

        fun createDefault(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.defaultAction)

        fun toSelection(
            inputId: String,
            parameters: Array<MoneyDto>,
            selectedParameter: MoneyDto?,
        ): NavDirections = SelectionAction(inputId, parameters, selectedParameter)
    }
}
