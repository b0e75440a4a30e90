package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.runtime.Composable
import no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeOptions
import app.payments.codes.DeclarationCode
import app.payments.codes.PaymentPurposeUiState

/**
 * Renders [PaymentPurposeScreen] with sample data and no-op callbacks.
 */
internal val PaymentPurposeScreenPreviewLambda: @Composable () -> Unit =
    { PaymentPurposeScreen(
        uiState =
            PaymentPurposeUiState(
                description = "Vacation payment",
                declarationCodes = PaymentPurposeOptions.getPurposes() as List<DeclarationCode>,
            ),
        onDescriptionChange = PaymentPurposeScreenOnPurposeChanged,
        navigateBack = PaymentPurposeScreenOnCancel,
        confirmClicked = PaymentPurposeScreenOnConfirm,
        onPurposeItemSelected = PaymentPurposeScreenOnIndexSelected,
    ) }
