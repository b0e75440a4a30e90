/*
 * Shows an agreement's note as a bordered text block on the theme background. The note and its
 * content description come from the AgreementItem, and a fixed test tag lets UI tests find the
 * box.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.agreements.directdebit.details.AgreementItem
import no.mivarex.minbank.features.payments.components.TextWithBorder
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

@Composable
fun AgreementNote(item: AgreementItem) {
    // The Box paints the themed background, and the padding sits on TextWithBorder inside it, so
    // the padded margin around the note also shows that colour.
    Box(Modifier.background(EufemiaTheme.colors.backgroundColor)) {
        TextWithBorder(
            modifier = Modifier
                .padding(
                    top = Dimens.INSTANCE.large.dp,
                    bottom = Dimens.INSTANCE.medium.dp,
                    start = Dimens.INSTANCE.small.dp,
                    end = Dimens.INSTANCE.small.dp
                ),
            item.note,
            description = item.noteContentDescription,
            testTag = "debit_details_note_box"
        )
    }
}
