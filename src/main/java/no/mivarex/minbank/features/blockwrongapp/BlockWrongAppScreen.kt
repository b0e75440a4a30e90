/*
 * Draws a full-height scrolling screen with an illustration, a promo card and a titled list of
 * links, all read from one BlockWrongAppUIState. BlockWrongAppScreen takes state.card and
 * state.links and returns any link tap to its caller through onLinkClicked. The card's button and
 * footer callbacks are already set on the PromoCard, so the screen does not handle them.
 * BlockWrongAppScreenPreview builds a fixed state directly instead of getting it from a view
 * model.
 */
package no.mivarex.minbank.features.blockwrongapp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.card.epoxy.PromoCard
import app.constants2.AttributeIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.common.linkhandler.Link
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardPromo
import phone.ValueHolder
import theme2.ThemeUtils

/**
 * Maps a PromoCard onto CardPromo. A null title, description or button text becomes orEmpty(), and
 * a null click listener becomes a no-op lambda. A missing promoImage falls back to
 * IconRes.promoImage, and the result is resolved through ThemeUtils.resolveAttrResId against the
 * current context. footerLinkText is passed through unchanged, so it can be null.
 */
@Composable
fun BlockWrongAppPromoCard(card: PromoCard) {
    val iconSpec = IconSpec(
        iconRes = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, card.promoImage ?: IconRes.promoImage),
        null,
    )
    CardPromo(
        title = card.title.orEmpty(),
        description = card.description.orEmpty(),
        illustrationDrawable = iconSpec,
        primaryText = card.buttonText.orEmpty(),
        primaryOnClick = card.buttonClickListener ?: {},
        secondaryText = card.footerLinkText,
        secondaryOnClick = card.footerLinkClickListener ?: {},
    )
}

@Composable
fun BlockWrongAppScreen(
    state: BlockWrongAppUIState,
    onLinkClicked: (Link) -> Unit
) {
    // Modifier order matters here. systemBarsPadding comes before background, so the background
    // colour fills only the area inside the system bars. The last padding comes after
    // verticalScroll, so it scrolls with the content instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            // padding for the system window insets
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = EufemiaTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(Dimens.INSTANCE.small.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = AttributeIds.blockWrongAppIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.large.dp, bottom = Dimens.INSTANCE.large.dp)
        )

        BlockWrongAppPromoCard(card = state.card)

        // Links are not opened here; each tapped Link goes back unchanged through onLinkClicked,
        // so the caller decides how to open it.
        LinkComponent(
            title = stringResource(id = SlotConstants.linksHeader),
            links = state.links as ValueHolder<List<Link>>,
            onLinkClicked = onLinkClicked,
            modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp),
        )
    }
}

/**
 * Renders the screen with hard-coded content instead of a view model's state.
 */
@Composable
fun BlockWrongAppScreenPreview() {
    // The card sets no click listeners, so BlockWrongAppPromoCard uses no-op lambdas for them.
    // Both links point at LinkDomain.OwnDomain with an empty path.
    val uiState = BlockWrongAppUIState(
        PromoCard(
            title = stringResource(id = SlotConstants.movedPromoTitle),
            description = stringResource(id = SlotConstants.movedPromoDescription),
            promoImage = IconRes.promoImage,
            footerLinkText = stringResource(id = SlotConstants.promoUpdateText),
            buttonActionIsExternal = true,
            buttonText = stringResource(id = SlotConstants.promoButton),
        ),
        ValueHolder(
            listOf(
                Link.WebLinkPath(
                    iconDrawable = IconSpec(iconRes = AttributeIds.transferIcon, null),
                    linkName = "Flytt kundeforholdet ditt til Examplebank",
                    linkDescription = "Flytt kundeforholdet ditt til Examplebank",
                    host = LinkDomain.OwnDomain,
                    path = "",
                ),
                Link.WebLinkPath(
                    iconDrawable = IconSpec(iconRes = AttributeIds.savingsIcon, null),
                    linkName = "Åpne Examplebank Spare",
                    linkDescription = "Åpne Examplebank Spare",
                    host = LinkDomain.OwnDomain,
                    path = "",
                ),
            )
        ),
    )
    // The theme wrapper is needed because BlockWrongAppScreen reads
    // EufemiaTheme.colors.background. The empty trailing lambda makes link taps do nothing.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BlockWrongAppScreen(state = uiState) {}
    }
}
