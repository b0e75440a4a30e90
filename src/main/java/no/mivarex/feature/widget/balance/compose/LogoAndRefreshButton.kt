/*
 * Draws a row of two images centered in the widget's full area, and the whole row runs the
 * caller's onClick when tapped. The first image is tinted with the theme's primary color and
 * carries a localized description. The second image is decorative and left untinted.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.dimens.Spacing
import no.mivarex.feature.widget.balance.ApiPreferenceKeys
import no.mivarex.feature.widget.balance.BalanceWidgetTiers

@Composable
fun LogoAndRefreshButton(onClick: () -> Unit) {
    // The Glance context resolves the string resource used as the first image's accessibility
    // label.
    val context = LocalContext.current
    val spacing = Spacing

    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The click action is set on the row rather than on each image, so both images share one
        // tap target.
        Row(
            modifier = GlanceModifier
                .padding(Dimens.INSTANCE.small.dp)
                .clickable(onClick),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            // The tint comes from GlanceTheme, so this image follows the widget's theme colors
            // instead of the drawable's own.
            Image(
                provider = ImageProvider(resId = BalanceWidgetTiers.tierLarge),
                contentDescription = context.getString(ApiPreferenceKeys.DEFAULT_CAPACITY),
                modifier = GlanceModifier.size(spacing.medium),
                colorFilter = ColorFilter.tint(GlanceTheme.colors.primary)
            )
            Spacer(GlanceModifier.width(spacing.small))
            // A null contentDescription keeps this image out of accessibility readouts. Its size
            // takes separate width and height values, so unlike the first image it need not be
            // square.
            Image(
                provider = ImageProvider(resId = BalanceWidgetTiers.tierSmall),
                contentDescription = null,
                modifier = GlanceModifier.size(spacing.xsmall, spacing.xxsmall)
            )
        }
    }
}
