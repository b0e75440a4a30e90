/*
 * Lays out the SSO setup screen as a full-screen scrolling column holding a spacer and a single
 * info card. The card's button asks the caller to start configuration, but only while login is not
 * enabled. A preview renders the screen in the standard theme with login disabled.
 */
@file:JvmName("SSOConfigFragmentKt")

package no.mivarex.minbank.debugger.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import resources.DesignSystemIcon
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardInfo

@Composable
fun SSOConfigScreen(
    loginState: BooleanValue,
    onSSOConfigClicked: () -> Unit,
) {
    // The column fills the screen with the theme background and small padding from Dimens on every
    // side. The spacer below adds the same small gap again above the card.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(EufemiaTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp)
    ) {
        item { Spacer(Modifier.height(Dimens.INSTANCE.small.dp)) }
        item {
            // The click handler calls onSSOConfigClicked only when loginState.isEnabled is false.
            // With BooleanValue(false), as in the preview, a tap invokes the callback; with an
            // enabled state, takeIf yields null and the tap does nothing.
            CardInfo(
                title = "Configure SSO?",
                footnote = "Please press the button below to configure. " +
                        "When this is done, you can start testing the SSO links " +
                        "in the app. If you see this card again, don't worry " +
                        "it might have been configured.",
                secondaryButtonText = "Configure SSO",
                icon = IconSpec(DesignSystemIcon.info, null),
                secondaryIcon = null, onClick = {
                    loginState.takeIf { !it.isEnabled }?.also { onSSOConfigClicked() }
                },
            )
        }
    }
}

@Preview
@Composable
private fun SSOConfigScreenPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // A disabled state is passed so the preview's card takes the clickable path, which here
        // runs an empty callback.
        SSOConfigScreen(loginState = BooleanValue(false), onSSOConfigClicked = {})
    }
}
