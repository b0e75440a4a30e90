/*
 * Builds the bottom section of a direct debit agreement's details list as separate lazy items: a
 * gap, a cell with the localized max-amount title and the given value, a divider, a smaller gap
 * and a centred edit button. Items append in call order, so callers add this after the sections
 * above it.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.minbank.features.payments.components.TitleLabelCell

import resources.StringRes

fun LazyListScope.addFooterContent(
    maxAmountValue: String,
    onClick: () -> Unit
) {
    // The 16 dp gap sets the footer apart from whatever items the caller added before it.
    item { Spacer(Modifier.height(16.dp)) }
    item {
        TitleLabelCell(
            title = stringResource(StringRes.maxAmountTitle),
            label = maxAmountValue,
            modifier = Modifier
                .testTag("debit_details_max_amount_cell")
        )
    }

    item {
        Divider()
    }

    item { Spacer(Modifier.height(8.dp)) }

    // The box fills the row's width and carries the test tag, so aligning the button to its centre
    // places it mid-row.
    item {
        Box(modifier = Modifier
            .fillMaxWidth()
            .testTag("debit_details_edit_button")
        ) {
            EufemiaButtonSecondary(
                text = stringResource(StringRes.editButton),
                onClick = onClick,
                modifier = Modifier.align(
                    alignment = Alignment.Center
                )
            )
        }
    }
}
