/*
 * Builds the agreement-details section of a lazy list for a direct debit agreement, with a
 * design-time preview fed fixed sample data. addAgreementDetails extends LazyListScope, so it must
 * be called inside a LazyColumn content block. It reads the agreement and the transaction limit
 * from an AgreementEvent.Agreement and hands the two callbacks to the cells that use them.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.AgreementEvent
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SimpleAction
import no.mivarex.minbank.models.aws.DirectDebitStatus
import no.mivarex.minbank.models.dto.BankNumberDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto

/**
 * Private preview. It uses the Cancel amount state, so the max-amount row is drawn without the
 * warning.
 */
@Preview
@Composable
private fun SwapAgreementAgreementPreview() {
    val dto = DirectDebitOtherBanksAgreementDto(
        amountTransactionLimit = MoneyDto("NOK", BigDecimal.valueOf(12)),
        bankName = "Example Creditor Ltd",
        bankCode = "NO10",
        bankNumber = BankNumberDto("empty", "", "title"),
        beneficiaryName = "Martin Scorsese",
        cid = "24483494945922",
        creditAccountNumber = "1234.13.13456",
        debitAccountNumber = "1234.13.13456",
        note = "Test note",
        status = DirectDebitStatus.NONE
    )
    // The second argument becomes transactionLimit, and that value, not the DTO's
    // amountTransactionLimit, is what the amount cell shows and passes on click.
    val agreementState = AgreementEvent.Agreement(
        dto,
        MoneyDto("NOK", BigDecimal.valueOf(12)),
    )
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(EufemiaTheme.colors.background)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // Notifications are on and both callbacks do nothing, so clicking the amount row
                // or toggling notifications has no effect in the preview.
                addAgreementDetails(
                    SimpleAction.Cancel.INSTANCE,
                    agreementState,
                    true,
                    {},
                    {}
                )
            }
        }
    }
}

/**
 * Rows appear in call order: header, KID, note, maximum amount, then notification. amountState
 * only chooses the amount cell variant. isNotificationEnabled is only forwarded as the checked
 * value, so the caller owns that state.
 */
fun LazyListScope.addAgreementDetails(
    amountState: SimpleAction,
    agreementState: AgreementEvent.Agreement,
    isNotificationEnabled: Boolean,
    navigateToAmountEditor: (MoneyDto) -> Unit,
    onNotificationChange: (Boolean) -> Unit
) {
    AgreementDetailsContent.addHeader(this)
    kidCell(this, agreementState.agreement)
    // noteCell gets only the note string, while kidCell gets the whole agreement.
    noteCell(this, agreementState.agreement.note)
    addMaxAmountCell(
        amountState = amountState,
        transactionLimit = agreementState.transactionLimit,
        navigateToAmountEditor = navigateToAmountEditor
    )
    notificationCell(
        scope = this,
        checked = isNotificationEnabled,
        onNotificationChange = onNotificationChange
    )
}
