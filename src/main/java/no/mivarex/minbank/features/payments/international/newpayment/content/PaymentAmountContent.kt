/*
 * Builds the amount section of the new international payment screen as items in a lazy list.
 * paymentAmountContent only reads a NewInternationalPaymentUiState. User actions leave through the
 * callbacks it is given, so the caller must make them update that state for the screen to change.
 * The currency cell reads currencyUiState, which can still be loading. The amount form and the
 * disclaimer read loadedCurrencyState, which holds either a successful rate or null.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.payments.state2.NewInternationalPaymentUiState
import app.payments.state2.RateState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.payments.components.CurrencyCell
import no.mivarex.minbank.features.payments.international.newpayment.NewPaymentFormatter
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.messagebox.MessageBoxWarning

@Composable
fun CurrencyContent(currencyUiState: RateState, navigateToCurrency: () -> Unit) {
    // RateStateNone shows a shimmer placeholder while the rate loads, and a successful rate shows
    // a clickable cell. Any other RateState renders nothing, so the currency row is simply absent.
    when (currencyUiState) {
        is RateState.RateStateNone -> CellShimmer(Modifier.testTag("new_payment_currency_shimmer"))
        is RateState.RateStateSuccess -> CurrencyCell(
            modifier = Modifier.testTag("new_payment_currency_cell"),
            iconRes = currencyUiState.flag,
            currency = NewPaymentFormatter.INSTANCE.formatExchangeRate(currencyUiState.currencyCode, currencyUiState.rate, null),
            navigateToCurrency = navigateToCurrency
        )
        else -> {}
    }
}

@Composable
fun CurrencyDisclaimer(currencyState: RateState.RateStateSuccess?) {
    // Besides padding, this modifier paints the theme background and fills the width. The larger
    // bottom padding separates the disclaimer from whatever follows it in the list.
    val padding = Modifier
        .background(EufemiaTheme.colors.backgroundColor())
        .fillMaxWidth()
        .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.large.dp)

    Text(
        text = currencyState?.rateDate?.let {
            // The rate date is parsed and then reformatted for display before being placed into
            // the disclaimer string. When the state or its rateDate is null, the Text shows empty
            // text instead of being removed.
            stringResource(SlotConstants.currencyRateDisclaimer, DateUtils.INSTANCE.formatDate(DateUtils.INSTANCE.parseDate(it)))
        }.orEmpty(),
        modifier = padding,
        color = EufemiaTheme.colors.textColor(),
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.disclaimerStyle()
    )
}

@Composable
fun PaymentTypeCell(paymentFee: String, navigateToPaymentType: () -> Unit) {
    // The whole cell is clickable and leads to the payment type choice. The fee string goes
    // through the amount formatter before it is placed into the label text.
    Cell(
        left = CellSlot.IconSlot(
            icon = IconSpec(AttributeIdsF.paymentTypeIcon, null, EufemiaTheme.colors.iconColor())
        ),
        center = CenterSlot.TitleWithLabel(
            stringResource(SlotConstants.paymentTypeTitle),
            stringResource(SlotConstants.paymentFeeLabel, NewPaymentFormatter.formatAmountDefaults(NewPaymentFormatter.INSTANCE, paymentFee, 0.0, null, 6, null))
        ),
        right = CellItem.Navigation(),
        modifier = Modifier.testTag("new_payment_payment_type_cell"),
        onClick = navigateToPaymentType
    )
}

/**
 * Adds exactly two items in this order: a card with the amount controls, then the rate disclaimer
 * outside the card.
 */
fun LazyListScope.paymentAmountContent(
    uiState: NewInternationalPaymentUiState,
    navigateToCurrency: () -> Unit,
    navigateToPaymentType: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountCurrencySwitchClicked: () -> Unit,
    onAmountInitialFocusDone: () -> Unit
) {
    item {
        CardFrame(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
            // The form's visibility comes from hasAmountValue, not from whether a warning or a
            // rate is present.
            EnterAmountForm(
                amountState = uiState.amount,
                rateState = uiState.loadedCurrencyState,
                onAmountChange = onAmountChange,
                onAmountCurrencySwitchClicked = onAmountCurrencySwitchClicked,
                onAmountInitialFocusDone = onAmountInitialFocusDone,
                visible = uiState.hasAmountValue
            )

            // The visibility test and the let below both check warning for null. The let also
            // keeps the body from reading a missing warning while the exit animation plays.
            AnimatedVisibility(visible = uiState.amount.warning != null) {
                uiState.amount.warning?.let {
                    // A warning that carries warningArg uses the formatted resource, and any other
                    // warning uses the plain resource for its code.
                    MessageBoxWarning(
                        text = if (it.warningArg != null) stringResource(
                            id = it.code,
                            it.warningArg
                        ) else stringResource(id = it.code),
                        modifier = Modifier
                            .padding(horizontal = Dimens.INSTANCE.small.dp)
                            .testTag("new_payment_amount_warning")
                    )
                }
            }

            CurrencyContent(uiState.currencyUiState, navigateToCurrency)

            PaymentTypeCell(uiState.paymentFee, navigateToPaymentType)
        }
    }

    item {
        // This uses the same loadedCurrencyState as the amount form, so the disclaimer date
        // matches the rate the form was given.
        CurrencyDisclaimer(uiState.loadedCurrencyState)
    }
}
