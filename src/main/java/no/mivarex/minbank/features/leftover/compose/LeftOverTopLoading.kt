/*
 * Builds a skeleton for the top of a lazy list. It adds a large spacer, then a TitlePillFrame with
 * a blank title and pill that wraps two rows of placeholder text, and then the loading items from
 * LeftOverPaymentLoadingKt.addLeftOverItems. Each sample string is drawn with the placeholder
 * modifier set to visible, so its style and length shape the block.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme

// Placeholder rows shown while the remaining payments and final amount load
@Composable
internal fun RemainingPaymentsAndFinalAmount() {
    Column {
        // Arrangement.SpaceBetween pins the longer text to the start edge and the shorter text to
        // the end edge of the padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Some longer messger",
                style = EufemiaTheme.typography.body,
                color = EufemiaTheme.colors.textPrimary,
                modifier = Modifier.eufemiaPlaceholder(visible = true)
            )
            Text(
                text = "Shorter text",
                style = EufemiaTheme.typography.body,
                color = EufemiaTheme.colors.textSecondary,
                modifier = Modifier.eufemiaPlaceholder(visible = true)
            )
        }
        // The extra-small gap sits between the two placeholder rows.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Some longer messger",
                style = EufemiaTheme.typography.body,
                color = EufemiaTheme.colors.textPrimary,
                modifier = Modifier.eufemiaPlaceholder(visible = true)
            )
            // Unlike the other three texts, this one uses the caption style and sets no color, so
            // it falls back to the Text default color.
            Text(
                text = "Shorter text",
                style = EufemiaTheme.typography.caption,
                modifier = Modifier.eufemiaPlaceholder(visible = true)
            )
        }
    }
}

/**
 * Items are added in call order: the spacer, then the framed placeholder rows, then the shared
 * loading items. Any items a caller adds before or after this call land around the whole block.
 */
fun LazyListScope.addLoadingCardAtTopLazyColumn() {
    item {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    }
    item {
        // Empty title and pill strings are passed with bottomSpace set to false, so the
        // placeholder rows are the frame's only visible content.
        TitlePillFrame(
            title = "",
            pill = "",
            bottomSpace = false
        ) {
            RemainingPaymentsAndFinalAmount()
        }
    }
    // Passing this scope appends the extra loading items to the same list, after the framed rows.
    LeftOverPaymentLoadingKt.addLeftOverItems(this)
}
