/*
 * Builds the onboarding screen in Jetpack Compose from three stacked parts: a themed header, a
 * centred title and description, and two buttons whose click handlers come from the caller. The
 * outer column scrolls vertically, so tall content can be scrolled to rather than cut off. Every
 * spacing value is read from Dimens, and text comes from string resources. The preview renders the
 * screen inside EufemiaTheme with empty handlers.
 */
package no.mivarex.mobilebank.features.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import theme2.ThemeUtils
import view.styles.ViewStyles
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * The caller's modifier comes before fillMaxSize and verticalScroll in the chain, so its own
 * sizing or padding is applied first. Both callbacks go straight to the buttons without any
 * wrapping.
 */
@Composable
fun DnbOnboardingContent(
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit,
    onBecomeCustomerButton: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderImage()
        // The inner column pads the title and description on every side by the small dimension,
        // separately from the buttons below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.INSTANCE.small.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(SlotConstants.onboardingTitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.headline
            )
            // The extra top padding separates the description from the headline above it.
            Text(
                text = stringResource(SlotConstants.onboardingDescription),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.INSTANCE.xsmall.dp),
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.body
            )
        }

        // Pushes the buttons towards the bottom when there is room left
        Spacer(Modifier.weight(1f, fill = false))

        EufemiaButtonPrimary(
            text = stringResource(SlotConstants.onboardingPrimaryButton),
            onClick = onPrimaryButtonClick,
            modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp)
        )
        // The secondary button's label is the string resource ViewStyles.borderTint, and a click
        // calls onBecomeCustomerButton.
        EufemiaButtonText(
            text = stringResource(ViewStyles.borderTint),
            onClick = onBecomeCustomerButton,
            modifier = Modifier.padding(vertical = Dimens.INSTANCE.xsmall.dp)
        )
        // This fixed spacer keeps the last button away from the bottom edge when the screen is
        // scrolled to its end.
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }
}

/**
 * Preview only: empty lambdas stand in for navigation so the layout can render alone.
 */
@Composable
private fun OnboardingContentPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        DnbOnboardingContent(
            onPrimaryButtonClick = {},
            onBecomeCustomerButton = {}
        )
    }
}

@Composable
private fun HeaderImage() {
    // The Box draws its children in order, each one over the previous: the background band, then
    // the logo, then the mask. All are aligned top-centre.
    Box(
        modifier = Modifier.padding(bottom = Dimens.INSTANCE.small.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // A 200dp band in the theme background colour spans the full width behind the logo.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(EufemiaTheme.colors.background))
        val context = LocalContext.current
        // The drawable id is looked up through ThemeUtils from the current context, so the image
        // depends on that context rather than on a fixed resource.
        @DrawableRes val headerImageRes = ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.headerLogo)
        // A null contentDescription leaves the logo without an accessibility label. The tint
        // recolours it with the theme's icon colour.
        Image(
            painter = painterResource(headerImageRes),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.large.dp)
                .height(40.dp),
            colorFilter = ColorFilter.tint(EufemiaTheme.colors.icon)
        )
        // The mask is drawn last and untinted, so it covers the band and logo wherever they
        // overlap.
        @DrawableRes val maskedAreaRes = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.headerMask)
        Image(
            painter = painterResource(maskedAreaRes),
            contentDescription = null,
        )
    }
}
