/*
 * Draws the right-hand part of a cell row by matching the given CellItem subtype and handing it to
 * the composable for that kind, such as a navigation icon, expand control, status text, balance,
 * switch, checkbox, text button or plain icon. Two icon specs, a chevron and a link, are built on
 * each composition and shared by the variants that show navigation. Most branches pass the
 * caller's modifier on and add a test tag or vertical centering. Spacer items, and any subtype
 * with no branch, draw nothing.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.material.Icon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.constants.DimenResources
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.model.orDefaultTint

@Composable
fun RowScope.RightSlot(rightSlot: CellItem, modifier: Modifier = Modifier) {

    // The content description is null, so these navigation icons are decorative. Both use the
    // theme's primary text colour.
    val internalIcon = IconSpec(
        iconRes = DimenResources.chevron,
        contentDescription = null,
        tint = EufemiaTheme.colors.textPrimary,
    )

    val externalIcon = IconSpec(
        iconRes = DimenResources.link,
        contentDescription = null,
        tint = EufemiaTheme.colors.textPrimary,
    )

    when (rightSlot) {
        is CellItem.Navigation -> {
            // Internal navigation gets the chevron with test tag "chevron", and external
            // navigation gets the link with test tag "link". The tag is chained after the caller's
            // modifier with then.
            when (rightSlot.navigationType) {
                NavigationType.Internal -> {
                    NavigationIcon(
                        internalIcon,
                        modifier.then(Modifier.testTag("chevron")),
                    )
                }
                NavigationType.External -> {
                    NavigationIcon(
                        externalIcon,
                        modifier.then(Modifier.testTag("link")),
                    )
                }
            }
        }
        is CellItem.Expand -> {
            Expand(rightSlot.expanded, rightSlot.animationLabel, color = rightSlot.tint)
        }
        is CellItem.Status2 -> {
            Status(rightSlot, modifier)
        }
        is CellItem.StatusAndNavigation -> {
            // This variant always gets the chevron. It is not chosen by a navigation type.
            StatusAndNavigation(rightSlot, internalIcon, modifier)
        }
        is CellItem.Balance -> {
            Balance(rightSlot, modifier)
        }
        is CellItem.BalanceAndNavigation -> {
            // The icon is chosen the same way as for plain navigation: Internal gives the chevron
            // and External gives the link.
            val icon = when (rightSlot.navigationType) {
                NavigationType.Internal -> internalIcon
                NavigationType.External -> externalIcon
            }
            BalanceAndNavigation(rightSlot, icon, Modifier)
        }
        is CellItem.ActionAndNavigation -> {
            // Like status with navigation, this variant always receives the chevron.
            ActionAndNavigation(rightSlot, internalIcon, modifier)
        }
        is CellItem.Empty -> {
            // An Empty item is drawn by Loading rather than left blank.
            Loading(modifier)
        }
        is CellItem.Spacer -> Unit
        is CellItem.Toggle -> {
            Switch(rightSlot, modifier)
        }
        is CellItem.Checkbox -> {
            Checkbox(rightSlot, modifier)
        }
        is CellItem.TextButton -> {
            TextButton(rightSlot, modifier)
        }
        is CellItem.Icon2 -> {
            // An Icon2 item is drawn directly here, centred vertically in the row and tagged
            // "icon". Its tint goes through orDefaultTint before use.
            Icon(
                painter = painterResource(rightSlot.icon.iconRes),
                contentDescription = rightSlot.icon.contentDescription,
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .testTag("icon"),
                tint = rightSlot.icon.tint.orDefaultTint(),
            )
        }

        else -> Unit
    }
}
