/*
 * Supplies one sample new domestic payment state for Compose previews: a named sample account, an
 * empty amount, a default recipient warning and today's date.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.payments.state.Amount
import app.payments.state.PaymentAccountUiState
import java.time.LocalDate
import no.mivarex.minbank.features.payments.components.AccountData
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.RecipientWarning
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState

/**
 * The states the new domestic payment screen is previewed in: a fresh payment from a sample account.
 */
class NewDomesticPaymentPreviewProvider : PreviewParameterProvider<NewDomesticPaymentUiState> {
    /**
     * Initialized once per provider instance, so LocalDate.now() is read when the provider is
     * created, not on each preview read. The second PaymentDate argument is null.
     */
    override val values: Sequence<NewDomesticPaymentUiState> = sequenceOf(
        NewDomesticPaymentUiState(
            accountUiState = PaymentAccountUiState(
                accountData = AccountData("Brukskonto", "1234 56 78900 / 1001,00"),
                accountWarningObject = null,
            ),
            amount = Amount(),
            messageData = RecipientWarning(),
            paymentDate = PaymentDate(LocalDate.now(), null),
        )
    )
}
