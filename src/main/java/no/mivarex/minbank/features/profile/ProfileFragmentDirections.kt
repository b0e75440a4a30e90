/*
 * Builds argument-free navigation directions for the profile screen. The private constructor means
 * callers can only use the companion's factories, and each factory wraps one action id.
 */
package no.mivarex.minbank.features.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

/** The actions of profileFragment in main_graph. */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionOpenDetails(): NavDirections = ActionOnlyNavDirections(R.id.actionOpenDetails)

        fun actionConfirmSelection(): NavDirections = ActionOnlyNavDirections(R.id.actionConfirmSelection)
    }
}
