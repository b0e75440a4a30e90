package no.mivarex.ciam.authenticationlib.identity.ui.view.bankid

import identity.errors.NavActionIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal abstract class BankIdDirections {

    companion object {
        /**
         * BankID submission moves on through the error flow's continue action.
         */
        fun defaultDirections(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionContinue)

        /** To the BankID number screen. */
        fun actionToBankId(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToBankId)

        fun toBankId(): NavDirections = actionToBankId()

        /** From a filled-in form on to the waiting screen, like [defaultDirections]. */
        fun next(): NavDirections = defaultDirections()
    }
}
