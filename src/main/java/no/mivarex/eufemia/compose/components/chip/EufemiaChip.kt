/*
 * Draws a Material 3 assist chip in Eufemia theme colours. EufemiaChip picks a ChipColorSet with
 * getChipColorsOnToolbar or getChipColors, based on onToolbar and selected. It then passes that
 * set's colours into the assist chip's border and colour defaults, and sets the label colour
 * directly on the Text. Toolbar chips fall back to the regular palette under the LIGHT_ALTERNATIVE
 * loyalty program.
 */
package no.mivarex.eufemia.compose.components.chip

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.getLocalLoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import strings.StringLookup

@Composable
internal fun EufemiaChip(
    item: ChipItem,
    selected: Boolean,
    onClick: () -> Unit,
    onToolbar: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Placement decides the palette first and selection decides the state second; both helpers
    // must be composable because they read theme values and composition locals.
    val chipColors = if (onToolbar) {
        getChipColorsOnToolbar(selected = selected)
    } else {
        getChipColors(selected = selected)
    }

    // Selected chips get a thicker outline
    val borderWidth = remember(selected) { if (selected) 2.dp else 1.dp }

    // When enabled is false the outline uses Color.Unspecified instead of the set's lineColor,
    // while the width chosen above applies in both states.
    val border = AssistChipDefaults.assistChipBorder(
        enabled = enabled,
        borderColor = chipColors.lineColor,
        disabledBorderColor = Color.Unspecified,
        borderWidth = borderWidth,
    )

    // copy replaces alpha rather than scaling it, so a selected chip's fill at 0.24 shows at 0.4
    // once disabled.
    val colors = AssistChipDefaults.assistChipColors(
        containerColor = chipColors.containerColor,
        disabledContainerColor = chipColors.containerColor.copy(alpha = .4f),
    )

    // The test tag comes from StringLookup on each composition, so every chip carries the same
    // tag.
    AssistChip(
        onClick = onClick,
        label = {
            Text(
                text = item.name,
                modifier = Modifier.padding(
                    horizontal = Dimens.INSTANCE.xsmall.dp,
                    vertical = Dimens.INSTANCE.xxsmall.dp,
                ),
                color = chipColors.textColor,
                style = EufemiaTheme.typography.chipLabel,
            )
        },
        modifier = modifier.testTag(StringLookup.lookup(11925)),
        enabled = enabled,
        colors = colors,
        border = border,
    )
}

@Composable
private fun getChipColors(selected: Boolean): ChipColorSet =
    if (selected) {
        ChipColorSet(
            containerColor = EufemiaTheme.colors.chipSelected.copy(alpha = .24f),
            lineColor = EufemiaTheme.colors.chipSelected,
            textColor = EufemiaTheme.colors.chipSelected,
        )
    } else {
        ChipColorSet(
            containerColor = EufemiaTheme.colors.chipForeground.copy(alpha = 0.12f),
            lineColor = EufemiaTheme.colors.chipOutline,
            textColor =
                if (isSystemInDarkTheme()) {
                    // Dark mode here follows the system setting, not the Eufemia theme, and
                    // switches the unselected label to the outline colour.
                    EufemiaTheme.colors.chipOutline
                } else {
                    EufemiaTheme.colors.chipForeground
                },
        )
    }

@Composable
private fun getChipColorsOnToolbar(selected: Boolean): ChipColorSet {
    // The light alternative program uses the regular chip colours on toolbars
    if (getLocalLoyaltyProgram().current == LoyaltyProgram.LIGHT_ALTERNATIVE) {
        // With this fallback, toolbar chips look exactly like chips elsewhere, in both states.
        return getChipColors(selected)
    }

    return if (selected) {
        ChipColorSet(
            containerColor = EufemiaTheme.colors.toolbarChipSelected.copy(alpha = 0.7f),
            lineColor = EufemiaTheme.colors.toolbarChipSelected,
            textColor = EufemiaTheme.colors.toolbarChipSelectedText
        )
    } else {
        // Unselected toolbar chips still outline in toolbarChipSelected, so fill, text colour and
        // border width are what set the two states apart.
        ChipColorSet(
            containerColor = EufemiaTheme.colors.toolbarChipBackground.copy(alpha = 0.64f),
            lineColor = EufemiaTheme.colors.toolbarChipSelected,
            textColor = EufemiaTheme.colors.chipForeground
        )
    }
}
