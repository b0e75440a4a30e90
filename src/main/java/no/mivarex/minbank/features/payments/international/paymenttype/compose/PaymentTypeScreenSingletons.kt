package no.mivarex.minbank.features.payments.international.paymenttype.compose

import androidx.compose.runtime.Composable
import common.ApiPreferenceKeys

internal val paymentTypeScreenLambda1: @Composable () -> Unit = {
}

/**
 * Shows PaymentTypeScreen with keys from "30"; toolbar clicks are ignored.
 */
internal val paymentTypeScreenLambda2: @Composable () -> Unit = {
    PaymentTypeScreen(preferenceKeys = ApiPreferenceKeys(
    "30"), toolbarClickListener = {
    })
}
