/*
 * Shows an error alert for a payment step, but only while the given DialogErrorWithAction state is
 * visible. The title, message and positive label all come from resource ids in that state. The
 * positive button reports the state's navigateData and actionType and then closes. The negative
 * button only closes. Visibility is controlled by the caller, which must clear it in response to
 * onClose.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.payments.state.RequestResult
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentState
import no.mivarex.tetris.library.components.dialog.AlertButton
import no.mivarex.tetris.library.components.dialog.AlertDialog

@Composable
fun PaymentErrorAlertDialog(
    state: PaymentState.DialogErrorWithAction,
    onDialogActionClick: (RequestResult?, DialogActionType) -> Unit,
    onClose: () -> Unit
) {
    // When isVisible is false nothing is composed, so the dialog disappears on the first
    // recomposition after the caller clears the flag.
    if (state.isVisible) {
        // The dismiss handler is empty, so a dismiss request calls nothing and the state stays
        // unchanged. Only the two buttons lead to onClose. The negative callback is remembered per
        // onClose instance.
        AlertDialog(
            title = stringResource(id = state.titleRes),
            message = stringResource(id = state.messageRes),
            onDismissRequest = {

            },
            positiveButton = AlertButton(
                stringResource(id = state.positiveBtnRes),
                {
                    // The action is reported before onClose, so the caller receives navigateData,
                    // which may be null, while the dialog state is still unchanged.
                    onDialogActionClick(state.navigateData, state.actionType)
                    onClose()
                }
            ),
            modifier = Modifier
                .testTag("new_payment_alert_dialog_error")
                .padding(horizontal = Dimens.INSTANCE.large.dp),
            negativeButton = AlertButton(
                stringResource(id = SlotConstants.close),
                remember(onClose) { { onClose() } }
            ),
            properties = DialogProperties(usePlatformDefaultWidth = true)
        )
    }
}
