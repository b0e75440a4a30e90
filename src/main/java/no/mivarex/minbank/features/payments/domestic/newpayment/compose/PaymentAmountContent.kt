/*
 * Adds one lazy-list item holding the payment amount card. The field shows amount.value and passes
 * each edit to onAmountChange as raw text, so parsing and validation happen in the caller, which
 * sends back an updated Amount on the next recomposition. When that Amount carries a warning, an
 * animated warning box appears below the field inside the same card.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextFieldAmount
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.messagebox.MessageBoxWarning
import app.payments.state.Amount

/**
 * Its body is an expression with `with`, so it returns Unit, because `item` does. It only adds
 * items and keeps no state of its own.
 */
fun paymentAmountContent(
    lazyListScope: LazyListScope,
    amount: Amount,
    onAmountChange: (String) -> Unit
) =
    with(lazyListScope) {
        item {
            CardFrame(modifier = Modifier
                .padding(Dimens.INSTANCE.small.dp)
                .fillMaxWidth()) {
                // The value is shown exactly as received, with no formatting here. The fixed NOK
                // suffix and end alignment keep the digits next to the currency.
                EufemiaTextFieldAmount(
                    value = amount.value,
                    onValueChange = onAmountChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("new_payment_amount_field"),
                    textAlign = TextAlign.End,
                    suffix = "NOK",
                    supportingText = "0 NOK",
                    label = null
                )
                // The box shows and hides only on whether warning is null. The inner let repeats
                // the null check to smart-cast the warning, so once it turns null the content
                // block renders nothing.
                AnimatedVisibility(visible = amount.warning != null) {
                    amount.warning?.let {
                        // When warningArg is null the plain string for code is used. Otherwise the
                        // argument fills that string's format placeholder. The padding has no top
                        // edge so the box sits directly under the field.
                        MessageBoxWarning(
                            // Formats the message with its argument when one is present
                            text = it.warningArg?.let { arg ->
                                stringResource(
                                    id = it.code, arg
                                )
                            } ?: stringResource(id = it.code), modifier = Modifier
                                .padding(
                                    start = Dimens.INSTANCE.small.dp,
                                    end = Dimens.INSTANCE.small.dp,
                                    bottom = Dimens.INSTANCE.small.dp
                                )
                                .testTag("new_payment_warning_field")
                        )
                    }
                }
            }
        }

    }
