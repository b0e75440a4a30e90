/*
 * Renders one tag as a clickable row, with the tag chip in the left half and the optional amount
 * over the transaction count in the right half, right-aligned. Tapping anywhere on the row passes
 * the model's tag to onClick. The chip's own click does nothing. The caller supplies the row's
 * background and other modifiers, which sit before the click handling.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.tags.TagUiModel
import app.transactiondetails.tags.TagItem as Tag
import no.mivarex.eufemia.compose.components.tag.EufemiaTag
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun TagItem(
    item: TagUiModel,
    onClick: (Tag) -> Unit,
    modifier: Modifier,
) {
    // Clickable comes before padding, so the padded margin is also part of the touch area.
    Row(
        modifier = modifier
            .clickable { onClick(item.tag) }
            .padding(Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children take weight 1f, so the row's width is split evenly whatever the text
        // lengths are. The end padding keeps the chip from touching the right-hand column.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.INSTANCE.small.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Clicks are handled by the whole row, so the tag itself does nothing.
            EufemiaTag(
                text = item.tag.tag,
                onClick = {}
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // The amount is optional. When it is null, only the count shows, but the Spacer below
            // still renders, so the count starts xsmall below the top.
            item.amount?.let {
                Text(
                    text = it,
                    color = EufemiaTheme.colors.textPrimary,
                    style = EufemiaTheme.typography.body
                )
            }
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            // The count arrives as ready-formatted text, such as "2 transaksjoner", and is shown
            // as-is in the secondary colour and label style.
            Text(
                text = item.numberOfTransactions,
                color = EufemiaTheme.colors.textSecondary,
                style = EufemiaTheme.typography.label
            )
        }
    }
}

/**
 * The preview wraps the row in EufemiaTheme so that the theme colours resolve, and it passes the
 * background through the modifier, as TagList does.
 */
@Preview
@Composable
fun TagItemPreview() = EufemiaTheme(
    overlayType = OverlayType.STANDARD,
    content = {
        TagItem(
            item = TagUiModel(
                Tag("Munin"),
                "-1288,16",
                "2 transaksjoner"
            ),
            onClick = {},
            modifier = Modifier.background(EufemiaTheme.colors.backgroundSecondary)
        )
    }
)
