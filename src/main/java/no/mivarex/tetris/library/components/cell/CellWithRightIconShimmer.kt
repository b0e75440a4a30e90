/*
 * Draws a loading skeleton for a cell with a title, a right-hand icon and a subtitle, using
 * placeholder shapes in place of real content. A Column stacks a Row holding the title and icon
 * placeholders, then a small gap, then the subtitle placeholder. Each placeholder is a Text
 * clipped to the theme's medium shape with eufemiaPlaceholder passed true, and each carries its
 * own test tag so tests can find it.
 */
package no.mivarex.tetris.library.components.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CellWithRightIconShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.INSTANCE.medium.dp, vertical = Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Title placeholder and icon placeholder share one row
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes 80% of the row's width at 24dp tall; for a 300dp row that is 240dp, and
            // SpaceBetween then pushes the icon to the far right end of the remaining 60dp.
            Text(
                text = "Empty",
                modifier = Modifier
                    .testTag(tag = "title")
                    .height(height = 24.dp)
                    .fillMaxWidth(fraction = .8f)
                    .clip(shape = EufemiaTheme.shape.medium)
                    .eufemiaPlaceholder(true),
            )

            // A 24dp square stands in for the icon.
            Text(
                text = "Empty",
                modifier = Modifier
                    .testTag(tag = "icon")
                    .size(size = 24.dp)
                    .clip(shape = EufemiaTheme.shape.medium)
                    .eufemiaPlaceholder(true),
            )
        }
        // Padding on an empty Spacer applies to both sides, so the gap is twice Dimens.xxsmall.
        Spacer(modifier = Modifier.padding(Dimens.INSTANCE.xxsmall.dp))
        // Shorter and narrower than the title, at 12dp tall and 60% of the column's width.
        Text(
            text = "Empty",
            modifier = Modifier
                .testTag(tag = "subTitle")
                .height(height = 12.dp)
                .fillMaxWidth(fraction = .6f)
                .clip(shape = EufemiaTheme.shape.medium)
                .eufemiaPlaceholder(true),
        )
    }
}
