/*
 * Renders the details of a recurring payment agreement as one scrolling lazy list whose items
 * depend on which PaymentState the UI state holds. ScaffoldContent switches on that state and adds
 * list items through helpers called in the LazyColumn scope. For a loaded payment it emits the
 * header, payment info, frequency and an edit button in that order, and it passes the caller's
 * onEditClick to the button helper. The caller owns the LazyListState, so the caller controls and
 * can observe the scroll position. Two previews render the composable inside EufemiaTheme, one in
 * the loading state and one with sample loaded data.
 */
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
import ui.icon.TransactionInfoModel
import ui.icon.TopHeaderToolbar
import app.constants.IntConstants
import icons.IconResources
import app.flow.screens.StringResources
import app.standingorder.model.Frequency
import app.standingorder.model.Kid
import app.standingorder.model.PaymentMessage
import app.standingorder.model.PaymentState
import standingorder.PaymentUiState

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addEmptyPaymentInfo
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addError
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.RecurringPaymentShimmerItems.addShimmerItems

/**
 * The modifier applies to the list itself, and state is passed straight through to it.
 */
@Composable
fun ScaffoldContent(
    state: LazyListState,
    modifier: Modifier = Modifier,
    uiState: PaymentUiState,
    onEditClick: () -> Unit,
) {
    // The bottom content padding keeps the last item 50dp clear of the list's end. Arrangement.Top
    // stacks items from the top when they don't fill the viewport.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Binding the subject to paymentState smart-casts it inside each branch, which is how the
        // Loaded and Error branches read their own properties.
        when (val paymentState = uiState.paymentState) {
            is PaymentState.Loading -> {
                addEmptyPaymentInfo(StringResources.emptyPaymentInfo)
            }

            is PaymentState.Loaded -> {
                // Call order sets item order on screen, with the header first and the edit button
                // last, so reordering these lines reorders the list.
                headerContent(paymentState)
                paymentInfoContent(paymentState)
                frequencyContent(paymentState)
                // Unlike the helpers above, this one receives the LazyListScope explicitly as
                // this, along with the edit title resource and the callback to invoke.
                buttonContent(this, paymentState.editTitleRes, onEditClick)
            }

            is PaymentState.Empty -> {
                addShimmerItems(this)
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
    // Exercises the Loading branch, so only the empty payment info item is added.
    val uiState = PaymentUiState(paymentState = PaymentState.Loading.INSTANCE)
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
    // Sample Loaded state built from positional arguments, so their order must follow the Loaded
    // constructor.
    val uiState = PaymentUiState(
        paymentState = PaymentState.Loaded(
            TopHeaderToolbar.Data(
                TransactionInfoModel(
                    amount = "NOK 200",
                    name = "Kari and Ola",
                    subhead = "1234.56.23434",
                ),
                IconData(
                    IconResources.headerIcon,
                    IntConstants.toolbarIcon,
                    "",
                ),
            ),
            PaymentMessage("Kindergarden grocery", ""),
            Kid("12234334421345466", ""),
            "2022.12.12",
            "1234.12.13556",
            Frequency("Monday", StringResources.frequencySubtitle, "Tomorrow", "None"),
            StringResources.editTitle,
        ),
    )
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The Box paints the theme background behind the list, which the loading preview lacks, so
        // this preview shows the content against themed colors.
        Box(modifier = Modifier.fillMaxSize().background(EufemiaTheme.colors.background)) {
            ScaffoldContent(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                uiState = uiState,
                onEditClick = { }
            )
        }
    }
}
