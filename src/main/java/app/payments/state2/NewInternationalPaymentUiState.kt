/*
 * Bundles an international payment form's state and derives plain display values from its nested
 * states, so callers need not check those state types themselves.
 */
package app.payments.state2

import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.PaymentUiState
import no.mivarex.minbank.features.payments.components.RecipientWarning

data class NewInternationalPaymentUiState(
    val paymentState: PaymentState = PaymentState.Success,
    val isInitialDataLoading: Boolean,
    val account: AccountUiState,
    val currencyUiState: RateState,
    val amount: AmountUiState,
    val paymentFee: String,
    val paymentDate: PaymentDate,
    val messageState: RecipientWarning,
    val recipientData: InternationalRecipientData = InternationalRecipientData(),
    val purposeData: PurposeData? = null,
) {
    val currencyCode: String
        get() = if (currencyUiState is RateState.RateStateSuccess) currencyUiState.currencyCode else ""
    /**
     * Falls back to 1.0 both when rates are not loaded and when a loaded rate is null.
     */
    val exchangeRate: Double
        get() = if (currencyUiState is RateState.RateStateSuccess) currencyUiState.rate ?: 1.0 else 1.0

    /**
     * Empty unless the recipient state is visible.
     */
    val recipientName: String
        get() = if (recipientData.recipientState is PaymentUiState.RecipientVisible) {
            recipientData.recipientState.recipientName
        } else {
            ""
        }

    /**
     * Null whenever rates are not in the success state.
     */
    val loadedCurrencyState: RateState.RateStateSuccess?
        get() = currencyUiState as? RateState.RateStateSuccess

    /**
     * True for any non-empty text, even "0".
     */
    val hasAmountValue: Boolean
        get() = amount.value.isNotEmpty()
}
