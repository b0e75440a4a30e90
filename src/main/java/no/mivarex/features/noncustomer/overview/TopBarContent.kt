/*
 * Draws the overview's top area as a theme-coloured band behind a column that holds a spacer, a
 * tinted header image and a promo card. The two callbacks go straight to the card: onButtonClicked
 * to its primary action and onTextButtonClicked to its close action, so the caller decides what
 * each does. The colours, image and texts all come from the theme and from resource ids, and the
 * composable keeps no state of its own.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.navigation.AppBlockContentData
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardPromo

@Composable
fun TopBarContent(
    onButtonClicked: () -> Unit,
    onTextButtonClicked: () -> Unit
) {
    // The colour is read here during composition because the drawBehind lambda runs in a
    // DrawScope, not a composable context, so it cannot look up theme colours itself.
    val background = EufemiaTheme.colors.topBarBackground
    Box(
        Modifier
            .fillMaxWidth()
            .drawBehind {
                // The rectangle spans the full width and is always 300dp tall, whatever height the
                // content ends up with; at a density of 2 that is 600 pixels.
                drawRect(
                    background,
                    size = Size(size.width, 300.dp.toPx())
                )
            }
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Empty 48dp block above the image
            Box(Modifier.fillMaxWidth().height(48.dp))

            // With no content description, accessibility services treat the image as decorative.
            // The tint's default blend mode replaces the image's colours with the theme colour and
            // keeps its alpha.
            Image(
                painter = painterResource(id = OverviewFragmentConstants.topBarImage),
                null,
                modifier = Modifier.padding(
                    top = Dimens.INSTANCE.xsmall.dp,
                    bottom = Dimens.INSTANCE.small.dp
                ),
                colorFilter = ColorFilter.tint(
                    EufemiaTheme.colors.topBarImageTint
                )
            )
            CardPromo(
                title = stringResource(id = AppBlockContentData.promoLabel),
                illustrationDrawable = IconSpec(
                    iconRes = OverviewFragmentConstants.promoIcon,
                    contentDescription = null
                ),
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                description = stringResource(id = AppBlockContentData.promoDescription),
                primaryOnClick = onButtonClicked,
                primaryText = stringResource(id = AppBlockContentData.promoCtaLabel),
                onClose = onTextButtonClicked
            )
        }
    }
}

/**
 * Supplies the theme that TopBarContent reads its colours from, and passes no-op callbacks so the
 * card renders without any wiring.
 */
@Preview
@Composable
private fun TopBarContentPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        TopBarContent(
            onButtonClicked = {},
            onTextButtonClicked = {}
        )
    }
}
