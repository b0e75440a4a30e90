package no.mivarex.minbank.features.blockwrongapp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.m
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
 * Fills gaps so the card always renders. A null icon falls back to the default promo image, null
 * texts become empty, and null click listeners become no-ops. The footer text is passed on as is,
 * so it may stay null.
 */
@Composable
fun BlockWrongAppPromoCard(card: PromoCard) {
    // The icon is resolved as a theme attribute against the current context, so it follows the
    // active theme.
    val iconSpec = IconSpec(
        attrResId = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, card.icon ?: IconRes.promoImage),
        null,
    )
    CardPromo(
        header = card.title.orEmpty(),
        body = card.description.orEmpty(),
        icon = iconSpec,
        buttonText = card.buttonText.orEmpty(),
        onButtonClick = card.buttonClickListener ?: {},
        footerText = card.footerLinkText,
        onFooterClick = card.footerLinkClickListener ?: {},
    )
}

@Composable
fun BlockWrongAppScreen(
    state: BlockWrongAppUiState,
    onLinkClicked: (Link) -> Unit
) {
    Column(
        modifier = Modifier
            // padding for the system window insets
            .c()
            .f()
            .background(color = EufemiaTheme.colors.background)
            .e(rememberScrollState())
            .padding(Dimens.INSTANCE.small.dp),
        horizontalAlignment = Alignment.g()
    ) {
        // With no content description, accessibility services treat the illustration as decorative
        // and skip it.
        Image(
            painter = painterResource(id = AttributeIds.blockWrongAppIllustration),
            contentDescription = null,
            modifier = Modifier
                .m(top = Dimens.INSTANCE.large.dp, bottom = Dimens.INSTANCE.large.dp)
        )

        BlockWrongAppPromoCard(card = state.card)

        LinkComponent(
            headerMessage = stringResource(id = SlotConstants.linksHeader),
            componentLayout = state.links,
            onLinkClicked = onLinkClicked,
            modifier = Modifier.m(top = Dimens.INSTANCE.small.dp),
        )
    }
}

/**
 * Builds its state from string resources during composition. The card has no click listeners and
 * the link callback ignores clicks, so every button here does nothing.
 */
@Composable
fun BlockWrongAppScreenPreview() {
    val uiState = BlockWrongAppUiState(
        card = PromoCard(
            title = stringResource(id = SlotConstants.movedPromoTitle),
            description = stringResource(id = SlotConstants.movedPromoDescription),
            icon = IconRes.promoImage,
            updateText = stringResource(id = SlotConstants.promoUpdateText),
            true,
            buttonText = stringResource(id = SlotConstants.promoButton),
        ),
        links = ValueHolder(
            listOf(
                Link.WebLinkPath(
                    iconSpec = IconSpec(attrResId = AttributeIds.transferIcon, null),
                    headerMessage = "Flytt kundeforholdet ditt til Examplebank",
                    bodyMessage = "Flytt kundeforholdet ditt til Examplebank",
                    domain = LinkDomain.OwnDomain,
                    path = "",
                ),
                Link.WebLinkPath(
                    iconSpec = IconSpec(attrResId = AttributeIds.savingsIcon, null),
                    headerMessage = "Åpne Examplebank Spare",
                    bodyMessage = "Åpne Examplebank Spare",
                    domain = LinkDomain.OwnDomain,
                    path = "",
                ),
            )
        ),
    )
    // The screen reads theme colours, so it is wrapped in a theme that provides them.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BlockWrongAppScreen(state = uiState) {}
    }
}
