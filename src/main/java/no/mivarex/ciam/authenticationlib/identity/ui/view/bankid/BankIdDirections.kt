package no.mivarex.ciam.authenticationlib.identity.ui.view.bankid

import identity.errors.ErrorFlowDirections
import androidx.navigation.NavDirections

internal abstract class BankIdDirections {

    companion object {
        /**
         * BankID submission moves on through the error flow's continue action.
         */
        fun defaultDirections(): NavDirections = ErrorFlowDirections.actionContinue()
    }
}
