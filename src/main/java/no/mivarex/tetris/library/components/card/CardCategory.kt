/*
 * Provides a tappable category card and a loading placeholder for it. The card paints an image,
 * cropped to fill, behind a half-transparent title strip. The placeholder has the same outer
 * padding, shape and title style but no click handler. It also has a fixed height fraction, so it
 * can stand in for the card while content loads.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Draws category heading card.
 * @param text [String] value to show as card text
 * @param image [Painter] value to show as card background
 * @param clickCallback callback to attach as on click listener to the card.
 * @param modifier [Modifier] applied to the card
 */
@Composable
fun CardCategory(
    text: String,
    image: Painter,
    clickCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable, so the outer margin is not part of the click target. The
    // clip comes before background and paint, so both the surface colour and the cropped image
    // follow the card shape.
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xsmall.dp)
            .clickable(
                onClickLabel = text,
                role = Role.Button,
                onClick = { clickCallback() }
            )
            .fillMaxWidth()
            .testTag("category_background_row")
            .clip(EufemiaTheme.shape.card)
            .background(
                EufemiaTheme.colors.surface,
            )
            .paint(
                painter = image,
                contentScale = ContentScale.Crop
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Aligning to Bottom overrides the Row's Top alignment for this child and pins the title
        // strip to the lower edge. The 50% alpha background lets the image show through behind the
        // text.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background.copy(alpha = 0.5f))
                .padding(Dimens.INSTANCE.small.dp)
                .testTag("category_title_text")
                .align(Alignment.Bottom),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.titleEmphasized
        )
    }
}

@Composable
fun CardCategoryShimmer(
    modifier: Modifier = Modifier
) {
    // fillMaxHeight(0.2f) takes a fifth of the parent's maximum height, e.g. 160 dp of an 800 dp
    // constraint. Under unbounded height it has no effect.
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xsmall.dp)
            .fillMaxWidth()
            .fillMaxHeight(0.2f)
            .eufemiaPlaceholder(visible = true)
            .clip(EufemiaTheme.shape.card),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "Not visible",
            modifier = Modifier
                .fillMaxWidth()
                .eufemiaPlaceholder(visible = true),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.titleEmphasized
        )
    }
}
