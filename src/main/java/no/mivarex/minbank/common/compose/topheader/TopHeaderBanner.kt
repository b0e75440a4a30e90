/*
 * Draws a top banner: a themed column holding the money image with an icon over its lower edge,
 * then the transaction details from banner.info. TopHeaderBanner passes the highlight flag and
 * color from that info to TopHeaderGradient, which wraps the modifier after the theme background
 * is set. MoneyImage lays VerticalGradientBox over the cropped picture. Every color is read from
 * EufemiaTheme, so previews must wrap content in it.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import ui.icon.TopHeaderToolbar

@Composable
fun TopHeaderBanner(
    banner: TopHeaderToolbar.Banner,
    modifier: Modifier = Modifier
) {
    // isHighlighted and colorValue below are read from banner.info, and this@with further down
    // passes that same info object on.
    with(banner.info) {
        val backgroundColor = EufemiaTheme.colors.backgroundColor
        Column(
            modifier = modifier
                .background(backgroundColor)
                .let {
                    // The theme background is already on the chain, so whatever
                    // topHeaderBackground adds comes after it.
                    TopHeaderGradient.topHeaderBackground(
                        it,
                        isHighlighted,
                        Color(colorValue).value.toLong()
                    )
                },
            verticalArrangement = Arrangement.Top
        ) {
            // Box draws children in order, so the icon sits on top of the image and aligns to the
            // Box's bottom edge, inside the 28dp strip below the image.
            Box {
                // Inside MoneyImage the padding comes before the background, so the 28dp strip is
                // not filled with the primary color.
                MoneyImage(
                    modifier = Modifier
                        .padding(bottom = 28.dp)
                )
                ElevatedIcon(
                    banner.icon,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            TransactionInfo(
                this@with
            )
        }
    }
}

@Composable
private fun MoneyImage(
    modifier: Modifier = Modifier
) {
    val primaryColor = EufemiaTheme.colors.primaryColor

    Box(
        modifier = modifier.background(color = primaryColor)
    ) {
        Image(
            painter = painterResource(id = AttributeIdsF.moneyBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the Image, so the fade covers the picture's top 50dp instead of hiding
        // behind it.
        VerticalGradientBox()
    }
}

@Composable
private fun VerticalGradientBox() {
    val primaryColor = EufemiaTheme.colors.primaryColor

    // Fades from the primary color at the top to fully transparent, blending the image into the
    // color above.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        primaryColor,
                        Color.White.copy(alpha = 0.0f)
                    )
                )
            )
    )
}

@Composable
@Preview
private fun TopHeaderPreviewWithMoneyBackground() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        MoneyImage()
    }
}

@Composable
@Preview
private fun TopHeaderPreviewWithMoneyBackgroundAndStripes() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // Renders the gradient strip alone, with no image beneath it.
        VerticalGradientBox()
    }
}
