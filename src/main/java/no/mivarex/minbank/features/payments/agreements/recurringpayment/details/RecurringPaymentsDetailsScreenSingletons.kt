/*
 * Holds four composable lambdas that each render RecurringPaymentsDetailsScreen with one fixed
 * PaymentUiState, covering the Loading, Empty, Error and Loaded states. They are internal mutable
 * vars, so any code in the module may reassign them.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import androidx.compose.runtime.Composable
import no.mivarex.minbank.R
import ui.icon.IconData
import ui.icon.TopHeaderToolbar
import ui.icon.TransactionInfoModel
import app.standingorder.model.Frequency
import app.standingorder.model.PaymentMessage
import app.standingorder.model.PaymentState
import standingorder.PaymentUiState
import no.mivarex.minbank.R as ThemeR

// Screen content rendered with fixed sample states and no-op callbacks.
internal var `lambda-1`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentUiState(PaymentState.Loading.INSTANCE), {}, {})
}

/**
 * Reuses the shared PaymentState.Empty instance rather than building a new state.
 */
internal var `lambda-2`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentUiState(PaymentState.Empty.INSTANCE), {}, {})
}

/**
 * The Error state carries only the literal message passed here.
 */
internal var `lambda-3`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentUiState(PaymentState.Error("Random code")), {}, {})
}

/**
 * The Loaded state is built from positional arguments, with null as its third one, so the header,
 * message, account, frequency and info resource must stay in constructor order.
 */
internal var `lambda-4`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(
        PaymentUiState(
            PaymentState.Loaded(
                TopHeaderToolbar.Data(
                    TransactionInfoModel("100 nok", "name", subhead = "sub"),
                    IconData(R.drawable.ic_recurring_payment, ThemeR.color.icon_background, "")
                ),
                PaymentMessage("test", "test"),
                null,
                "2012-12-12",
                "Account",
                Frequency("none", R.string.recurring_payment_frequency, "tomorrow", "tomorrow"),
                R.string.recurring_payment_info
            )
        ),
        {},
        {}
    )
}
