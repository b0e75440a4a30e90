/*
 * Builds the onboarding screen: a themed header with a logo and picture, a centered title and
 * description, then a primary continue button and a text "become customer" button.
 * OnboardingContent owns the scroll state, composes HeaderImage at the top, and forwards each
 * button click to the matching lambda its caller passes in. The logo, its tint and the header
 * picture are looked up through theme attributes, so what appears depends on the active theme. The
 * preview wraps the screen in EufemiaTheme with no-op callbacks.
 */
package no.mivarex.minbank.features.onboarding

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.ui.dimens.Dimens
import app.constants.IntConstants
import app.constants2.IconRes
import app.constants2.SlotConstants
import theme2.ThemeUtils
import view.styles.ViewStyles

@Composable
private fun HeaderImage() {
    // Box centers and overlays its three children: a 200dp colored band, the logo view, and the
    // header picture.
    Box(
        modifier = Modifier.padding(bottom = Dimens.INSTANCE.small.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(EufemiaTheme.colors.headerBackground)
        )
        // The logo is a classic AppCompatImageView because its drawable and tint come from theme
        // attributes. resolveAttribute with true follows references, so resourceId holds the
        // referenced drawable or color id. This setup lives only in factory, so it runs when the
        // view is created.
        AndroidView(
            factory = { context ->
                val view = AppCompatImageView(context)

                // Set source and tint
                val logoAttr = TypedValue()
                view.context.theme.resolveAttribute(IconRes.logo, logoAttr, true)
                view.setImageDrawable(
                    AppCompatResources.getDrawable(view.context, logoAttr.resourceId)
                )
                val logoTint = TypedValue()
                view.context.theme.resolveAttribute(IntConstants.logoTint, logoTint, true)
                view.imageTintList = ColorStateList.valueOf(
                    view.context.getColor(logoTint.resourceId)
                )
                view
            },
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.large.dp)
                .height(40.dp)
        )
        // The header picture's resource id is read from the headerImage theme attribute through
        // ThemeUtils. A null contentDescription marks the picture as decorative for accessibility
        // services.
        Image(
            painter = painterResource(ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.headerImage)),
            contentDescription = null,
        )
    }
}

@Composable
public fun OnboardingContent(
    onContinueButton: () -> Unit,
    onBecomeCustomerButton: () -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions, so the column does not
    // jump back to the top.
    val state = rememberScrollState()
    // The outer column fills the available height and scrolls vertically, so on short screens the
    // content can be scrolled instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderImage()
        // The inner column holds only the title and description and pads them by the small
        // dimension. The description has an extra xsmall top gap below the headline.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(Dimens.INSTANCE.small.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(SlotConstants.onboardingTitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.headline
            )
            Text(
                text = stringResource(SlotConstants.onboardingDescription),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.INSTANCE.xsmall.dp),
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.body,
            )
        }
        Spacer(Modifier.weight(1f))
        EufemiaButtonPrimary(
            text = stringResource(SlotConstants.continueButton),
            onClick = onContinueButton,
            modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp)
        )
        // This is the secondary action. Its label comes from ViewStyles, while the other labels on
        // the screen come from SlotConstants.
        EufemiaButtonText(
            text = stringResource(ViewStyles.becomeCustomer),
            onClick = onBecomeCustomerButton,
            modifier = Modifier.padding(vertical = Dimens.INSTANCE.xsmall.dp)
        )
        // The fixed spacer keeps a small gap between the last button and the bottom of the
        // scrolling column.
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }
}

/**
 * Renders OnboardingContent inside EufemiaTheme with the STANDARD overlay, because the screen
 * reads its colors and typography from that theme.
 */
@Composable
private fun OnboardingContentPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        OnboardingContent({}, {})
    }
}
