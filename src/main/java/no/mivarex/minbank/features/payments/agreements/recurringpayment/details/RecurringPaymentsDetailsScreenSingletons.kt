package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import androidx.compose.runtime.Composable
import no.mivarex.minbank.R
import ui.icon.IconData as ListItemIcon
import ui.icon.TopHeaderToolbar as ListItemModel
import ui.icon.TransactionInfoModel as ListItemText
import app.standingorder.model.Frequency
import app.standingorder.model.PaymentMessage
import app.standingorder.model.PaymentState
import standingorder.PaymentUiState as PaymentStateHolder
import no.mivarex.minbank.R as ThemeR

// Screen content rendered with fixed sample states and no-op callbacks.
internal var `lambda-1`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentStateHolder(PaymentState.Loading.INSTANCE), {}, {})
}

/**
 * Unavailable carries no payload, so only the state itself drives this render.
 */
internal var `lambda-2`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentStateHolder(PaymentState.Empty.INSTANCE), {}, {})
}

/**
 * The error code is a fixed sample string, so this render never depends on a real failure.
 */
internal var `lambda-3`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(PaymentStateHolder(PaymentState.Error("Random code")), {}, {})
}

/**
 * Content arguments are positional, so a reorder of PaymentState.Content parameters still compiles
 * wherever types match, such as the date and account strings, and would quietly swap what the
 * screen shows.
 */
internal var `lambda-4`: @Composable () -> Unit = {
    RecurringPaymentsDetailsScreen(
        PaymentStateHolder(
            PaymentState.Loaded(
                ListItemModel.Data(
                    ListItemText("100 nok", "name", subhead = "sub"),
                    ListItemIcon(R.drawable.ic_recurring_payment, ThemeR.color.icon_background, "")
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
