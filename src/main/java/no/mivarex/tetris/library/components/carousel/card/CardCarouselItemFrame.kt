/*
 * Wraps carousel card content in a clickable Material Card of fixed size with a horizontal
 * two-color gradient and small inner padding. Height grows or shrinks with the system font scale
 * through calculateCardHeight, and width comes from calculateCardWidth. The content receives the
 * resulting fixed constraints.
 */
package no.mivarex.tetris.library.components.carousel.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.carousel.card.items.calculateCardWidth
import testtags.CarouselCardTestTag

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardCarouselItemFrame(
    modifier: Modifier = Modifier,
    startColor: Color = EufemiaTheme.colors.cardGradientColor,
    endColor: Color = EufemiaTheme.colors.cardGradientColor,
    elevation: Dp = 0.dp,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.(Constraints) -> Unit,
) {
    // Both sizes are truncated to whole dp before being stored in Constraints.
    val cardHeight = calculateCardHeight().value.toInt()
    val cardWidth = calculateCardWidth().value.toInt()

    // Min and max are equal on each axis. The values are dp counts, not pixels, and are turned
    // back into dp with .dp below.
    val constraints = Constraints(cardWidth, cardWidth, cardHeight, cardHeight)

    Card(
        onClick = onClick,
        modifier = modifier
            .height(constraints.maxHeight.dp)
            .widthIn(constraints.minWidth.dp, constraints.maxWidth.dp)
            .testTag(CarouselCardTestTag.carouselCard),
        shape = RoundedCornerShape(20.dp),
        contentColor = EufemiaTheme.colors.cardContentColor,
        elevation = elevation,
    ) {
        // The gradient is drawn before the padding, so it fills the whole card, and content is
        // inset by Dimens small.
        Box(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            startColor,
                            endColor,
                        ),
                    ),
                )
                .padding(Dimens.INSTANCE.small.dp),
            contentAlignment = Alignment.Center,
        ) {
            content(constraints)
        }
    }
}

@Composable
fun calculateCardHeight(fontScaleFactor: Float = 0.8f, baseHeight: Dp = 152.dp): Dp {
    val fontScale = LocalConfiguration.current.fontScale
    // Each 0.1 of font scale away from 1 adds 8dp with the default factor 0.8. Example: scale 1.5
    // gives 0.5 × 100 × 0.8 = 40dp, so the height is 192dp. Scale 0.85 gives −12dp, so the height
    // is 140dp. Scale 1 keeps 152dp.
    val heightDeltaInDp = ((fontScale - 1) * 100 * fontScaleFactor).dp
    return heightDeltaInDp + baseHeight
}
