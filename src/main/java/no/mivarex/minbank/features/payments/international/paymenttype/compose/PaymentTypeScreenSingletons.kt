/*
 * Holds shared composable lambdas: one empty, and one that shows the payment type screen with a
 * fixed model.
 */
package no.mivarex.minbank.features.payments.international.paymenttype.compose

import androidx.compose.runtime.Composable
import model.PaymentTypeModel

internal val paymentTypeScreenLambda1: @Composable () -> Unit = {
}

/**
 * The back action does nothing here.
 */
internal val paymentTypeScreenLambda2: @Composable () -> Unit = {
    PaymentTypeScreen(model = PaymentTypeModel(
    "30"), navigateBack = {
    })
}
