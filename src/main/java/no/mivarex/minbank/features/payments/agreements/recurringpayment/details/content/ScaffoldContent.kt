package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ui.icon.IconData
import header.TopHeaderContent
import ui.icon.TopHeaderToolbar
import icon.IconSize
import icons.IconResources
import app.flow.screens.StringResources
import app.standingorder.model.Frequency
import app.standingorder.model.Kid
import app.standingorder.model.PaymentMessage
import app.standingorder.model.PaymentState
import standingorder.UiState

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addEmptyPaymentInfo
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addError
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addShimmerItems

/**
 * Builds the whole details screen as one lazy list whose items depend only on
 * uiState.paymentState. The scroll state comes from the caller.
 */
@Composable
fun ScaffoldContent(
    state: LazyListState,
    modifier: Modifier = Modifier,
    uiState: UiState,
    onEditClick: () -> Unit,
) {
    // The 50dp bottom padding leaves space after the last item.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Binding the subject to a val smart-casts it in each branch, so the Loaded branch can
        // read its fields directly.
        when (val paymentState = uiState.paymentState) {
            is PaymentState.Loading -> {
                addEmptyPaymentInfo(StringResources.emptyPaymentInfo)
            }

            is PaymentState.Loaded -> {
                // Call order sets item order top to bottom: header, payment info, frequency, then
                // the edit button last.
                addHeaderItems(paymentState)
                addPaymentInfoItems(paymentState)
                addFrequencyItems(paymentState)
                // onEditClick is passed through unchanged.
                buttonContent(paymentState.editTitleRes, onEditClick)
            }

            is PaymentState.Empty -> {
                addShimmerItems()
            }

            is PaymentState.Error -> {
                addError(paymentState.error)
            }
        }
    }
}

@Preview
@Composable
fun ScaffoldContentEmptyPreview() {
    // Only the Loading branch is shown, so no payment fields are needed.
    val uiState = UiState(paymentState = PaymentState.Loading)
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ScaffoldContent(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            uiState = uiState,
            onEditClick = { }
        )
    }
}

@Preview
@Composable
fun ScaffoldContentPreview() {
    // The sample values are literal display strings. The message and kid title resources are left
    // empty.
    val uiState = UiState(
        paymentState = PaymentState.Loaded(
            header = TopHeaderToolbar.Content(
                headerContent = TopHeaderContent(
                    title = "NOK 200",
                    subtitle = "Kari and Ola",
                    supportingText = "1234.56.23434",
                ),
                icon = IconData(
                    iconId = IconResources.headerIcon,
                    size = IconSize.DEFAULT,
                    accessibilityDescription = "",
                ),
            ),
            paymentMessage = PaymentMessage(message = "Kindergarden grocery", messageHeaderRes = ""),
            kid = Kid(kid = "12234334421345466", kidTitleRes = ""),
            paymentDate = "2022.12.12",
            fromAccount = "1234.12.13556",
            frequency = Frequency(title = "Monday", subTitle = StringResources.frequencySubtitle, date = "Tomorrow", total = "None"),
            editTitleRes = StringResources.editTitle,
        ),
    )
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The list draws no background of its own, so the Box supplies a themed backdrop for the
        // preview.
        Box(modifier = Modifier.fillMaxSize().background(EufemiaTheme.colors.F())) {
            ScaffoldContent(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                uiState = uiState,
                onEditClick = { }
            )
        }
    }
}
