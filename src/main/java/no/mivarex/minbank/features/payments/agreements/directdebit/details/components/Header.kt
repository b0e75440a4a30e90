/*
 * Shows the given text as a list header, tagged for UI tests, with medium padding above and
 * extra-small padding below.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.text.ListHeader

@Composable
fun Header(text: String) {
    ListHeader(
        text,
        modifier = Modifier
            .testTag("debit_details_header")
            .padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.xsmall.dp)
    )
}
