package no.mivarex.tetris.library.components.cell.center

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * CellWithTopAndBottomLabels, displays a title with a label above it and a label below it.
 *
 * @param slot the top label, title and bottom label to show
 * @param modifier modifiers will be applied on each of the three texts
 */
@Composable
fun CellWithTopAndBottomLabels(
    slot:CenterSlot.TitleWithTopAndBottomLabels,
    modifier: Modifier = Modifier
) {
    // The same modifier is applied to all three texts, so any size, padding or semantics it
    // carries is repeated on each of them.
    Text(
        text = slot.topLabel,
        modifier = modifier
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_top_label"),
        color = EufemiaTheme.colors.textColor(),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = EufemiaTheme.typography.labelStyle()
    )
    // The title stays on one line and is cut with an ellipsis, as is the top label.
    Text(
        text = slot.title,
        modifier = modifier.testTag("cell_title"),
        color = EufemiaTheme.colors.textColor(),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = EufemiaTheme.typography.titleStyle()
    )

    // The bottom label has no maxLines, softWrap or overflow limit, so unlike the two texts above
    // it can wrap onto several lines.
    Text(
        text = slot.bottomLabel,
        modifier = modifier
            .padding(top = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_sub_title"),
        color = EufemiaTheme.colors.subTextColor(),
        style = EufemiaTheme.typography.labelStyle()
    )
}
