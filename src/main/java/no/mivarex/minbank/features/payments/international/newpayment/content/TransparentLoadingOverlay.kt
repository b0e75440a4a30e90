/*
 * Covers the full available area with a transparent surface holding a tagged progress indicator,
 * so content beneath stays visible during loading. The preview renders it inside the theme.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.components.DialogProgressIndicator

/**
 * Transparent colour keeps underlying content visible. The test tag lets UI tests detect the
 * overlay.
 */
@Composable
fun TransparentLoadingOverlay() = Surface(
    modifier = Modifier.fillMaxSize().testTag("new_payment_loading_overlay"),
    color = Color.Transparent
) { DialogProgressIndicator(color = EufemiaTheme.colors.primary) }

@Preview
@Composable
fun TransparentLoadingOverlayPreview() = EufemiaTheme(
    overlayType = OverlayType.STANDARD,
    loyaltyProgram = LoyaltyProgram.DEFAULT
) { TransparentLoadingOverlay() }
