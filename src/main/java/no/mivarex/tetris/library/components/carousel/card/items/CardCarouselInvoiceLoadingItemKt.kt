/*
 * Draws a shimmer skeleton of an invoice card while the real content is loading. Every child uses
 * eufemiaPlaceholder(true, ...), so the fixed strings never show; they only give each placeholder
 * its size through their length and typography. The left column copies the content layout: an icon
 * and a label, then a title, then a footnote. The right column puts a label at the top and a
 * button at the bottom. The card width comes from calculateCardWidth, the same call the error item
 * uses.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimaryLight
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CardCarouselInvoiceLoadingItem(
    modifier: Modifier = Modifier
) {
    // The width is computed once, before the layout is built.
    val calculatedWidth = calculateCardWidth()

    // height(IntrinsicSize.Min) sizes the row to the minimum intrinsic height of its children.
    // That gives the right column's fillMaxHeight a bounded height to fill. Without it,
    // fillMaxHeight would stretch to the incoming maximum constraint.
    Row(
        modifier = modifier
            .background(EufemiaTheme.colors.surfaceBackgroundSecondary, shape = RoundedCornerShape(20.dp))
            .width(calculatedWidth)
            .height(IntrinsicSize.Min)
            .padding(Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Row {
                // Placeholder modifiers render the shimmer instead of real content
                Box(
                    modifier = Modifier
                        .size(Dimens.INSTANCE.small.dp)
                        .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundPrimary, EufemiaTheme.colors.textSecondary)
                )
                Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))
                Text(
                    modifier = Modifier
                        .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundPrimary, EufemiaTheme.colors.textSecondary),
                    text = "Shimmer",
                    style = EufemiaTheme.typography.footnote,
                    color = EufemiaTheme.colors.textSecondary.copy(alpha = 0.8f),
                )
            }
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xxsmall.dp))
            // The title placeholder uses titleEmphasized, so its bar is taller than the footnote
            // bars above and below it.
            Text(
                modifier = Modifier
                    .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundPrimary, EufemiaTheme.colors.textSecondary),
                text = "Some more",
                style = EufemiaTheme.typography.titleEmphasized,
                color = EufemiaTheme.colors.textSecondary,
            )
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xxsmall.dp))
            Text(
                modifier = Modifier
                    .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundPrimary, EufemiaTheme.colors.textSecondary),
                text = "Shimmer",
                style = EufemiaTheme.typography.footnote,
                color = EufemiaTheme.colors.textSecondary.copy(alpha = 0.8f),
            )
        }
        // Inside the intrinsic-height row, fillMaxHeight combined with SpaceBetween pins the label
        // to the top and the button to the bottom. Alignment.End keeps both of them flush right.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                modifier = Modifier
                    .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundPrimary, EufemiaTheme.colors.textSecondary),
                text = "Shimmer",
                style = EufemiaTheme.typography.footnote,
                color = EufemiaTheme.colors.textSecondary.copy(alpha = 0.8f),
                overflow = TextOverflow.Ellipsis
            )
            // The clip to CircleShape comes before the placeholder, so the shimmer is cut to the
            // circle. This placeholder uses the secondary surface and highlightSurface colours
            // instead of the primary surface and text colours used on the other placeholders. Its
            // onClick does nothing.
            EufemiaButtonPrimaryLight(
                modifier = Modifier
                    .clip(CircleShape)
                    .eufemiaPlaceholder(true, EufemiaTheme.colors.surfaceBackgroundSecondary, EufemiaTheme.colors.highlightSurface),
                text = "Shimmer",
                onClick = {},
                enabled = true
            )
        }
    }
}
