package no.mivarex.ciam.authenticationlib.identity.ui.view.bankid

import identity.errors.ErrorFlowDirections
import y1.u_2

internal abstract class BankIdDirections {

    companion object {
        /**
         * BankID submission moves on through the error flow's continue action.
         */
        fun defaultDirections(): u_2 = ErrorFlowDirections.actionContinue()
    }
}
