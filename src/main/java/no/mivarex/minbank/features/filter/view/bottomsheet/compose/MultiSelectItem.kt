/*
 * Renders one row of a multi-select list with a title that fills the free width, an optional
 * removable tag, a small gap and a trailing icon. A tap anywhere on the row calls the item's
 * itemClickListener, and a tap on the tag calls its separate tagClickListener. The item supplies
 * both handlers and all shown data, so this composable keeps no state of its own.
 */
package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.mitatec.SelectionItem
import app.constants.DimenResources
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.tag.EufemiaTagRemove
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun MultiSelectItem(item: SelectionItem.MultiSelectItem) {
    // The row's minimum width is the platform's minimum touch-target height plus the small spacing
    // step; for example, a 48 dp target and an 8 dp step would give a row at least 56 dp wide.
    val defaultMinSize = LocalViewConfiguration.current.minimumTouchTargetSize.height + Dimens.INSTANCE.small.dp
    Row(
        modifier = Modifier
            .defaultMinSize(minWidth = defaultMinSize)
            .clickable(onClick = { item.itemClickListener.invoke() })
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("MULTISELECT_ITEM"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the title all the width the tag, spacer and icon leave over, which pushes
        // them to the row's end; the start padding is zero because the row already pads
        // horizontally.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = Dimens.INSTANCE.small.dp,
                    end = Dimens.INSTANCE.small.dp,
                    bottom = Dimens.INSTANCE.small.dp,
                    start = 0.dp
                ),
            text = item.title,
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.body
        )

        // The tag and its remove action appear only when tagText is non-null, and its semantics
        // merge the tag's children into one accessibility node labelled by tagAccessibilityHint.
        if (item.tagText != null) {
            EufemiaTagRemove(
                text = item.tagText,
                onClick = { item.tagClickListener.invoke() },
                modifier = Modifier.semantics(mergeDescendants = true) {
                    contentDescription = item.tagAccessibilityHint ?: ""
                },
            )
        }

        Spacer(modifier = Modifier.width(width = Dimens.INSTANCE.xsmall.dp))

        // The icon carries no content description and no click handler of its own, so taps on it
        // fall through to the row's click.
        Icon(
            painter = painterResource(id = DimenResources.multiSelectIcon),
            contentDescription = null,
            tint = EufemiaTheme.colors.icon,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
        )
    }
}
