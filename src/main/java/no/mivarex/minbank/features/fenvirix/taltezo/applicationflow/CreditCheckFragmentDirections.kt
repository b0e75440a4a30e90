package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import app.flow.screens.CreditCheckDirections
import y1.u_2

abstract class CreditCheckFragmentDirections private constructor() {
    companion object {
        /**
         * Delegates to CreditCheckDirections. The private constructor leaves this companion as the
         * only entry point.
         */
        fun toDirections(progress: CreditCheckFragment.CreditCheckProgress): u_2 {
            return CreditCheckDirections.toDirections(progress)
        }
    }
}
