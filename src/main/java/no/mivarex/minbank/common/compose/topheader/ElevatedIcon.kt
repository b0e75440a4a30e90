/*
 * Draws a small rounded tile with a drop shadow, background and thin border around a tinted icon,
 * plus a fixed-size placeholder tile for the loading state and light/dark previews of both. Both
 * tiles share the corner, border and shadow values, so the placeholder has the same outline as the
 * loaded tile. The icon's tint is looked up as a theme color resource from the current context.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import ui.icon.IconData
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import theme2.ThemeUtils

private val cornerRadius = 5.dp
private val borderWidth = 0.5.dp
private val shadowElevation = 8.dp
private val iconSize = 24.dp

@Composable
fun ElevatedIcon(iconData: IconData, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // ThemeUtils turns iconTint into a color resource id for the current context, and
    // colorResource then reads that id.
    val tintColor = colorResource(ThemeUtils.INSTANCE.getColorResId(context, iconData.iconTint))
    val shape = RoundedCornerShape(cornerRadius)

    // With a nonzero elevation, shadow also clips everything after it to the shape by default, so
    // the background fills the rounded outline rather than a square.
    Box(
        modifier =
            modifier
                .shadow(shadowElevation, shape)
                .background(EufemiaTheme.colors.background)
                .clip(shape)
                .border(borderWidth, EufemiaTheme.colors.border, shape),
    ) {
        Icon(
            painter = painterResource(id = iconData.iconRes),
            contentDescription = iconData.contentDescription,
            modifier = Modifier.padding(Dimens.INSTANCE.small.dp).width(iconSize).height(iconSize),
            tint = tintColor,
        )
    }
}

@Composable
fun ElevatedIconLoading(modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(cornerRadius)

    Box(
        modifier =
            modifier
                .eufemiaPlaceholder(true)
                .shadow(shadowElevation, shape)
                .background(EufemiaTheme.colors.background)
                .clip(shape)
                .border(borderWidth, EufemiaTheme.colors.border, shape)
                .size(56.dp),
    )
}

@PreviewLightDark
@Composable
private fun ElevatedIconLoadingPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        ElevatedIconLoading()
    }
}

@PreviewLightDark
@Composable
private fun ElevatedIconPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        ElevatedIcon(
            iconData =
                IconData(
                    R.drawable.ic_application_mobility,
                    Color.Transparent.toArgb(),
                    "Connect internet",
                ),
        )
    }
}
