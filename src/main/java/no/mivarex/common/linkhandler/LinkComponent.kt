/*
 * Renders a titled list of links as tappable cells, either inside a card frame or as a plain
 * column between dividers. LinkComponent picks the layout from the card flag, and both layouts
 * pass the same holder and callback to Links, which builds one Cell per link. Each cell's right
 * icon comes from mapRightSlotIcons, and a tap hands that cell's Link back through onLinkClicked.
 */
package no.mivarex.common.linkhandler

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import phone.ValueHolder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.NavigationType
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.text.ListHeader

@Composable
fun LinkComponent(
    title: String?,
    links: ValueHolder<List<Link>>,
    onLinkClicked: (Link) -> Unit,
    modifier: Modifier = Modifier,
    card: Boolean = false
) {
    // In card mode the title is plain text drawn above the frame, outside it. The caller's
    // modifier goes only to the CardFrame, so it never moves or pads the title.
    if (card) {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.INSTANCE.xsmall.dp),
                color = EufemiaTheme.colors.titleText,
                textAlign = TextAlign.Start,
                style = EufemiaTheme.typography.title
            )
        }

        CardFrame(modifier = modifier) {
            Links(links, onLinkClicked)
        }
    } else {
        // Without a card, the caller's modifier gains small vertical padding and wraps the header,
        // the links and both dividers. A null title skips only the header, and with an empty list
        // the two dividers sit directly together.
        Column(modifier = modifier.padding(vertical = Dimens.INSTANCE.small.dp)) {
            if (title != null) {
                ListHeader(title, Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp))
            }
            Divider()
            Links(links, onLinkClicked)

            Divider()
        }
    }
}

@Preview(showBackground = false)
@Composable
fun LinkComponentPreview() {
    // Three entries of different Link kinds, so the preview shows one cell per kind.
    // stringResource can be called here because this preview function is itself composable.
    val links = ValueHolder(
        listOf(
            Link.AppLink(
                iconDrawable = IconSpec(android.R.drawable.sym_def_app_icon, null),
                linkName =  "Open Example App",
                linkDescription = "",
                appPackageName =  "com.example.app",
                url = "https://www.bank.example"
            ),
            Link.WebLinkPath(
                iconDrawable = IconSpec(android.R.drawable.ic_menu_directions, null),
                linkName = "Go to our help pages",
                linkDescription = "",
                host = LinkDomain.BlankDomain,
                path = ""
            ),
            Link.CallLink(
                iconDrawable = IconSpec(android.R.drawable.ic_menu_call, null),
                linkName = stringResource(id = android.R.string.untitled),
                linkDescription = "",
                phoneNumberUri = "tel://"
            )
        )
    )

    // The theme wrapper is required because the title and the cells read EufemiaTheme colors and
    // typography.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            LinkComponent(title = "Links", links = links, onLinkClicked = {})
        }
    }
}

@Composable
private fun Links(
    links: ValueHolder<List<Link>>,
    onLinkClicked: (Link) -> Unit
) {
    // Cells appear in list order. Each one shows linkDescription as its visible title, while
    // linkName goes only into the accessibility content description.
    links.value.forEach {
        // The tint falls back to the theme's iconTint when the link's icon spec has none. The icon
        // gets no description of its own because the cell's semantics already carry linkName.
        val iconSlot = CellSlot.IconSlot(
            IconSpec(
                iconRes = it.iconDrawable.iconRes,
                contentDescription = null,
                tint = it.iconDrawable.tint ?: EufemiaTheme.colors.iconTint
            )
        )
        val centerSlot = CenterSlot.TitleOnly(
            it.linkDescription
        )
        val rightSlot = mapRightSlotIcons(it)
        // The click passes back the same Link the cell was built from.
        Cell(
            left = iconSlot,
            center = centerSlot,
            right = rightSlot,
            modifier = Modifier.semantics { contentDescription = it.linkName },
            onClick = {
                onLinkClicked(it)
            }
        )
    }
}

/**
 * Every Link kind listed here maps to an external navigation arrow. The when has no else branch,
 * so it compiles only while these branches cover every Link subtype, and a new subtype needs a
 * branch here.
 */
@Stable
@Composable
private fun mapRightSlotIcons(
    link: Link
): CellItem.Navigation{
    return when (link) {
        is Link.CallLink,
        is Link.WebLink,
        is Link.WebLinkPath,
        is Link.WebLinkSso,
        is Link.AppLink -> {
            CellItem.Navigation (
                NavigationType.External
            )
        }
    }
}
