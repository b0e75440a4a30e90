/*
 * Models payment progress as a sealed set of states, so an exhaustive when covers idle, loading,
 * completed, plain errors, messages and error dialogs tagged with a DialogActionType.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state

import app.constants2.SlotConstants
import app.payments.state.RequestResult

sealed interface PaymentState {

    object Idle : PaymentState

    /**
     * Error raised without any action on it's own.
     */
    data class Error(val message: StringMessage?) : PaymentState

    /**
     * Error raised , with actions to be performed on it
     */
    data class DialogErrorWithAction(
        val titleRes: Int,
        val messageRes: Int,
        val positiveBtnRes: Int,
        val negativeBtnRes: Int = SlotConstants.dialogNegativeButton,
        val isVisible: Boolean = true,
        val actionType: DialogActionType,
        val navigateData: RequestResult? = null
    ) : PaymentState

    /**
     * Both fields have defaults, so MessageState() carries no message and is visible.
     */
    data class MessageState(
        val message: StringMessage? = null,
        val isVisible: Boolean = true
    ) : PaymentState

    object Completed : PaymentState

    /**
     * The starting state of every NewDomesticPaymentUiState.
     */
    object Loading : PaymentState

}
