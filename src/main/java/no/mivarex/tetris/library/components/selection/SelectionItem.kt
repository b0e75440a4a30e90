/*
 * Renders a vertical list of tappable rows, each showing an item's text and, when that item is
 * selected, an animated selector icon. SelectionGroup checks that the list is not empty and builds
 * one SelectionItem per entry. Each row reports a tap by passing the item's id, as a string, to
 * the caller's callback. The rows keep no selection state of their own, so the icon only changes
 * when the caller recomposes with updated isSelected values. A private sample shows two rows
 * inside the theme.
 */
package no.mivarex.tetris.library.components.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

@Composable
fun SelectionGroup(selectionItems: List<SelectionItemData>, onItemSelected: (String) -> Unit, modifier: Modifier = Modifier) {
    // An empty list throws IllegalArgumentException during composition instead of drawing an empty
    // column.
    require(selectionItems.isNotEmpty()) { "You need to provide a non empty list of items" }
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // Rows are built by index. Each row takes its selected state from its own data, and all
        // rows share the 16x16 drawable as their selector.
        items(selectionItems.size) { index ->
            SelectionItem(
                item = selectionItems[index],
                isSelected = selectionItems[index].isSelected,
                selectorIconContentDescription = "Selector Icon",
                selectorIcon = painterResource(R.drawable.icon_16x16),
                onClick = onItemSelected,
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
            )
        }
    }
}

@Composable
fun SelectionItem(
    item: SelectionItemData,
    isSelected: Boolean,
    selectorIconContentDescription: String,
    selectorIcon: Painter,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width, background and click handling come first, and the caller's modifier is appended with
    // then. Padding passed in, such as the small padding from SelectionGroup, therefore lies
    // inside the clickable, coloured area.
    val fillMaxWidth = Modifier.fillMaxWidth()

    Row(
        modifier = fillMaxWidth
            .background(EufemiaTheme.colors.background)
            .clickable(
                onClick = { onClick(item.id.toString()) },
                role = Role.RadioButton,
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Room reserved for the icon: its intrinsic width plus spacing, capped at 48dp
        val iconSpacing = 16.dp
        // The painter's intrinsic width is in pixels, so the current density converts it to dp.
        val iconWidth: Dp = with(LocalDensity.current) { selectorIcon.intrinsicSize.width.toDp() }
        val maxIconSize: Dp = 48.dp
        // For a 16dp-wide icon this gives 16 + 16 = 32dp. A 40dp icon would give 56dp, which is
        // capped to 48dp.
        val iconSize: Dp = minOf(iconWidth + iconSpacing, maxIconSize)

        // The text takes 80% of the row width and is cut with an ellipsis after two lines.
        Text(
            text = item.text,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.8f)
                .padding(start = Dimens.INSTANCE.xsmall.dp, top = Dimens.INSTANCE.xsmall.dp, bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("selection_item_text"),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EufemiaTheme.typography.body,
        )
        // The spacer keeps its width whether or not the icon is visible, so the text does not move
        // when selection changes.
        Spacer(Modifier.width(iconSize))
        // A change in isSelected animates the icon in or out. Putting the id in the test tag lets
        // tests find the icon of one particular row.
        AnimatedVisibility(
            visible = isSelected,
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.xsmall.dp, bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag(item.id.toString() + "_selection_item_icon"),
        ) {
            Icon(
                painter = selectorIcon,
                contentDescription = selectorIconContentDescription,
                tint = EufemiaTheme.colors.icon,
            )
        }
    }
}

@Composable
private fun SelectionViewSelectedSample() {
    // The sample's onClick does nothing, so the selection it shows never changes.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        val selectionItems = listOf(
            SelectionItemData("id_1", "AV", true),
            SelectionItemData("id_2", "PÅ", false),
        )

        // The sample builds the rows itself rather than calling SelectionGroup. This lets it use
        // the check icon and the extra-small padding instead.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(selectionItems.size) { index ->
                SelectionItem(
                    item = selectionItems[index],
                    isSelected = selectionItems[index].isSelected,
                    selectorIconContentDescription = "Selector Icon",
                    selectorIcon = painterResource(R.drawable.icon_check),
                    onClick = {},
                    modifier = Modifier.padding(Dimens.INSTANCE.xxsmall.dp),
                )
            }
        }
    }
}
