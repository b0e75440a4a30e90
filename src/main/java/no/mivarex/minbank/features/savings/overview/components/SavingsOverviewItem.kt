/*
 * Renders one savings-overview carousel entry in Compose, picking the widget by the entry's
 * runtime type: a promo card, a section heading, a framed list of link cells, or a full-width
 * divider. Any other CarouselDefaults subtype matches no branch and draws nothing. Both callbacks
 * are handed straight down, so promo button taps reach onCardPromoClicked and link taps reach
 * onLinkClicked with the link's id.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.card.epoxy.CellContainer
import app.card.epoxy.Link
import app.card.epoxy.PromoCard
import app.card.epoxy.Separator
import app.constants2.AttributeIdsF
import app.ui.dimens.Dimens
import phone.ValueHolder
import app.ui.model.IconSpec
import app.items.SectionHeader
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.card.CardImage
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import theme2.ThemeUtils

@Composable
fun SavingsOverviewItem(
    item: CarouselDefaults,
    onCardPromoClicked: () -> Unit,
    onLinkClicked: (id: Int) -> Unit
) {
    when (item) {
        is PromoCard -> {
            // The card is drawn only when promoImage is set; a null image makes let yield null, so
            // apply is skipped and this entry shows nothing.
            item.promoImage?.let {
                // The image value is resolved through ThemeUtils with the current context before
                // it becomes the illustration icon.
                val iconRes = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, it)

                IconSpec(iconRes, null)
            }?.apply {
                // A null title or description shows as an empty string rather than hiding the
                // card; the thin border is drawn with the theme's card shape.
                CardImage(
                    title = item.title ?: "",
                    description = item.description ?: "",
                    illustrationDrawable = this,
                    modifier = Modifier
                        .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xxsmall.dp)
                        .border(width = 0.5.dp, color = EufemiaTheme.colors.outline, shape = EufemiaTheme.shape.card)
                        .testTag("promo_card_tag"),
                    buttonText = item.buttonText,
                    buttonClick = onCardPromoClicked,
                )
            }
        }
        is SectionHeader -> {
            // The heading text is the header's id field, and a null id gives an empty heading
            // instead of skipping it.
            Text(
                text = item.id ?: "",
                modifier = Modifier
                    .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xsmall.dp)
                    .testTag("header_tag"),
                color = EufemiaTheme.colors.text,
                style = EufemiaTheme.typography.heading
            )
        }
        is CellContainer -> {

            // Only Link entries are kept, and other items in the container are dropped. An empty
            // result still draws an empty CardFrame.
            item.items
                .filterIsInstance<Link>()
                .let {
                    Links(value = ValueHolder(it), onLinkClick = onLinkClicked)
                }
        }
        is Separator -> {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(EufemiaTheme.colors.outline)
            )
        }
    }
}

@Composable
private fun Links(value: ValueHolder<List<Link>>, onLinkClick: (id: Int) -> Unit) {
    // Padding covers start, end and bottom only, so the frame has no top gap.
    CardFrame(
        modifier = Modifier.padding(
            start = Dimens.INSTANCE.small.dp,
            end = Dimens.INSTANCE.small.dp,
            bottom = Dimens.INSTANCE.small.dp
        ),
    ) {
        value.value.forEach { LinkCell(it, onLinkClick) }
    }
}

@Composable
private fun LinkCell(link: Link, onLinkClick: (id: Int) -> Unit) {
    // Read here in composition so the tint lookup below can pass it to ThemeUtils.
    val context = LocalContext.current

    // The icon falls back to defaultLinkIcon when linkIcon is null, and a tint is set only when
    // linkIconTintAttrRes is present, mapped to a color id through ThemeUtils and then
    // colorResource. While showSpinner is true the right slot is empty instead of the navigation
    // item. A tap calls onLinkClick only when linkV2Id is non-null, otherwise it does nothing.
    Cell(
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = link.linkIcon ?: AttributeIdsF.defaultLinkIcon,
                null,
                tint = link.linkIconTintAttrRes?.let { colorResource(ThemeUtils.INSTANCE.getColorResId(context, it)) }
            )
        ),
        center = CenterSlot.TitleOnly(link.text),
        right = if (link.showSpinner) CellItem.Empty else CellItem.Navigation(),
        onClick = { link.linkV2Id?.let(onLinkClick) }
    )
}
