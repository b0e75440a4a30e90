/*
 * Draws the loading version of a card carousel progress item: a gradient frame holding a row with
 * three one-line text placeholders on the left and a circular placeholder on the right. The
 * colours, text styles and stroke width all come from one style object read at the start. Every
 * placeholder uses the same shimmer and highlight colours from that style.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.tetris.library.components.carousel.card.CardCarouselItemFrame

@Composable
public fun CardCarouselProgressLoadingItem(
    modifier: Modifier = Modifier
) {
    val style = getCardCarouselProgressItemStyle()

    // The caller's modifier is applied to the inner Row rather than to this frame, so it sizes the
    // content inside the gradient.
    CardCarouselItemFrame(
        startColor = style.backgroundGradientStart,
        endColor = style.backgroundGradientEnd,
    ) {
        // With two children, SpaceBetween pushes the text column to the start edge and the circle
        // to the end edge.
        Row(
            modifier = modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The literal text gives this placeholder the line height of the subhead style and
                // a width set by its characters. maxLines 1 with ellipsis keeps it to a single
                // line.
                Text(
                    text = "Shimmer",
                    style = style.subhead,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.eufemiaPlaceholder(
                        true,
                        color = style.shimmer,
                        highlightColor = style.shimmerHighlight,
                    )
                )
                // Padding comes before the placeholder modifier, so the xxsmall top gap stays
                // outside the shimmer area.
                Text(
                    text = "ShimmerTitle",
                    style = style.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(top = Dimens.INSTANCE.xxsmall.dp)
                        .eufemiaPlaceholder(
                            true,
                            color = style.shimmer,
                            highlightColor = style.shimmerHighlight,
                        )
                )

                Text(
                    text = "Some more shim",
                    style = style.details,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(top = Dimens.INSTANCE.xxsmall.dp)
                        .eufemiaPlaceholder(
                            true,
                            color = style.shimmer,
                            highlightColor = style.shimmerHighlight,
                        )
                )
            }

            // The circle's side is the row height minus twice the stroke width. With a 100dp row
            // and a 4dp stroke, the padding leaves 92dp, and aspectRatio(1F) makes the box 92dp
            // wide before clip rounds it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = style.strokeWidth)
                    .aspectRatio(1F)
                    .clip(shape = CircleShape)
                    .eufemiaPlaceholder(
                        true,
                        color = style.shimmer,
                        highlightColor = style.shimmerHighlight,
                    )
            )
        }
    }
}
