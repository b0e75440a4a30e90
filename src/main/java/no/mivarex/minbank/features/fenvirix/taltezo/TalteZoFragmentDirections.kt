/*
 * Builds navigation directions for this flow. The default and error actions carry no arguments.
 * The start action carries an eligibility flag in its argument Bundle, stored under a key obtained
 * from StringLookup.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import strings.StringLookup

abstract class TalteZoFragmentDirections {
    companion object {
        fun defaultAction(): NavDirections = ActionOnlyNavDirections(app.flow.screens.ResourceIds.defaultAction)
        fun actionInfoToBeforeStart(isEligible: Boolean): NavDirections = ActionInfoFragmentToBeforeStartFragment(isEligible)

        /** The form's result (InfoFragment): the application's start, eligible or not. */
        fun actionToResult(isEligible: Boolean): NavDirections = actionInfoToBeforeStart(isEligible)

        /** The form's error screen (InfoFragment). */
        fun actionToError(): NavDirections = ActionOnlyNavDirections(no.mivarex.minbank.R.id.actionToError)
    }

    private data class ActionInfoFragmentToBeforeStartFragment(val isEligible: Boolean) : NavDirections {
        override val actionId: Int = app.flow.screens.ResourceIds.actionInfoFragmentToBeforeStartFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is rebuilt on every read of arguments, so each read returns a fresh
                // instance holding this instance's isEligible.
                result.putBoolean(StringLookup.get(12104), isEligible)
                return result
            }
    }
}
