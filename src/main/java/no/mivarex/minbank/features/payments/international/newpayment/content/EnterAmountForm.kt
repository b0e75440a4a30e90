/*
 * Renders the amount entry for a new international payment: a text field, a round currency-switch
 * button and an animated footnote below them. All state comes from the caller, and edits, switch
 * clicks and completed initial focus go back only through the three callbacks. When initialFocus
 * is set, the field takes focus once and the caller is told, so it can clear the flag.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.payments.state2.AmountUiState
import app.payments.state2.RateState
import no.mivarex.eufemia.compose.components.text.EufemiaTextFieldAmount
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EnterAmountForm(
    amountState: AmountUiState,
    rateState: RateState.RateStateSuccess?,
    onAmountChange: (String) -> Unit,
    onAmountCurrencySwitchClicked: () -> Unit,
    onAmountInitialFocusDone: () -> Unit,
    visible: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .testTag("new_payment_amount_cell")
                .fillMaxWidth()
                .padding(top = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered so the same requester stays attached to the field across recompositions;
            // a new one each time would not be linked to the field when the effect requests focus.
            val focusRequester = remember { FocusRequester() }
            // The shown text is amountState.value, not local state, so typed input appears only
            // after onAmountChange leads the caller to supply an updated amountState.
            EufemiaTextFieldAmount(
                value = amountState.value,
                onValueChange = onAmountChange,
                modifier = Modifier
                    .weight(1f)
                    .testTag("new_payment_amount_field")
                    .focusRequester(focusRequester),
                textAlign = TextAlign.Start,
                label = "0 ${amountState.currency}",
                enabled = true,
                suffix = amountState.currency,
            )
            // Keyed on initialFocus, so the effect reruns only when the flag changes; after the
            // caller resets it to false, the rerun does nothing.
            LaunchedEffect(amountState.initialFocus) {
                // Focus the amount field once when initial focus is requested
                if (amountState.initialFocus) {
                    focusRequester.requestFocus()
                    onAmountInitialFocusDone()
                }
            }

            // The button only forwards the click, and the label and suffix change only when the
            // caller passes a new currency.
            Button(
                onClick = onAmountCurrencySwitchClicked,
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            ) {
                Text("Valuta")
            }
        }

        AnimatedVisibility(visible) {
            // The footnote needs both visible true and a non-null rate in a successful rate state;
            // a null rateState hides it even when visible.
            rateState?.rate?.let {
                Row {
                    Text(
                        text = amountState.footnoteMessage.toMessageString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp),
                        color = EufemiaTheme.colors.footnoteText,
                        textAlign = TextAlign.Start,
                        style = EufemiaTheme.typography.footnote,
                    )
                }
            }
        }
    }
}
