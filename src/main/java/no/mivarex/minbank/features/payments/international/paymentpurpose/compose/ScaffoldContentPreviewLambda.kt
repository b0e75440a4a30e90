package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.runtime.Composable
import no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeOptions
import app.payments.codes.DeclarationCode
import app.payments.codes.PaymentPurposeUiState

/**
 * Renders [ScaffoldContent] with sample data and no-op callbacks.
 */
internal val ScaffoldContentPreviewLambda: @Composable () -> Unit =
    { ScaffoldContent(
        uiState =
            PaymentPurposeUiState(
                description = "Vacation payment",
                declarationCodes = PaymentPurposeOptions.getPurposes() as List<DeclarationCode>,
            ),
        onDescriptionChange = ScaffoldContentOnPurposeChanged,
        onPurposeItemSelected = ScaffoldContentOnIndexSelected,
    ) }
