/*
 * Builds the NavDirections for the credit-check destination by handing the given progress straight
 * to CreditCheckDirections.creditCheck.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import app.flow.screens.CreditCheckDirections
import androidx.navigation.NavDirections

abstract class CreditCheckFragmentDirections private constructor() {
    companion object {
        fun toDirections(progress: CreditCheckFragment.CreditCheckProgress): NavDirections {
            return CreditCheckDirections.creditCheck(progress)
        }
    }
}
