/*
 * Adds an optional, centred secondary button to a lazy list. A null label adds nothing. Otherwise
 * it adds two separate items: a small spacer, then the button.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary

/**
 * The label is a string resource id. It is resolved with stringResource inside the item, where
 * composition is available.
 */
fun buttonContent(context: LazyListScope, label: Int?, onClick: () -> Unit) {
    label?.let {
        context.item {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        }

        context.item {
            // The Box fills the width, so centre alignment places the button in the middle
            // horizontally. The test tag sits on the Box, not on the button.
            Box(
                Modifier
                    .fillMaxWidth()
                    .testTag("details_edit_button")) {
                EufemiaButtonSecondary(
                    text = stringResource(id = it),
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
