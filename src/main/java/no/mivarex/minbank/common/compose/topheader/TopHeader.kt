/*
 * Builds a header with a 50dp toolbar strip, a centred icon at the bottom of that area and an info
 * block below it. TopHeader reads the toolbar's info to choose the background, passing the
 * highlight flag and colour to TopHeaderGradient. TopHeaderLoading keeps the same layout with
 * loading placeholders. The previews render each variant inside EufemiaTheme.
 */
package no.mivarex.minbank.common.compose.topheader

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ui.icon.TopHeaderToolbar

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
) {
    // A full-width 50dp strip in the toolbar background colour with no content; it only reserves
    // and paints space.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                color = EufemiaTheme.colors.toolbarBackground,
            ),
    )
}

@Composable
fun TopHeader(
    toolbar: TopHeaderToolbar,
    modifier: Modifier = Modifier,
) {
    val info = toolbar.info
    // The header colour goes on the modifier first, then TopHeaderGradient gets that modifier, the
    // highlight flag and the packed bits of info.colorValue as a Long.
    Column(
        modifier = TopHeaderGradient.topHeaderBackground(
            modifier.background(EufemiaTheme.colors.headerBackground),
            info.isHighlighted,
            Color(info.colorValue).value.toLong(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier,
        ) {
            // The 28dp bottom padding makes the Box 78dp tall, so the icon aligned to its bottom
            // centre ends below the strip, over the padding.
            Toolbar(
                modifier = Modifier
                    .padding(bottom = 28.dp)
                    .testTag("header_toolbar"),
            )
            ElevatedIcon(
                iconData = toolbar.icon,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTag("header_icon"),
            )
        }
        TransactionInfo(info)
    }
}

@Composable
fun TopHeaderLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(EufemiaTheme.colors.headerBackground)
            .testTag("topHeaderLoading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier,
        ) {
            // The same 28dp padding keeps the loading layout the same height as the loaded one.
            Toolbar(
                modifier = Modifier.padding(bottom = 28.dp),
            )
            ElevatedIconLoading(Modifier.align(Alignment.BottomCenter))
        }
        TransactionInfoLoading()
    }
}

@Preview
@Composable
private fun TopHeaderLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        TopHeaderLoading()
    }
}

@Preview
@Composable
private fun TopHeaderPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        TopHeader(toolbar = TopHeaderToolbarMockData.mockData())
    }
}

/**
 * Uses the highlighted mock so the preview goes through TopHeaderGradient's highlighted path.
 */
@Preview
@Composable
private fun TopHeaderWithStripedBackgroundPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        TopHeader(toolbar = TopHeaderToolbarMockData.highlightedToolbar())
    }
}
