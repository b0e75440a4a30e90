/*
 * Shows a caption-style line built by inserting the caller's lastUpdated string into a format
 * pattern from a string resource, coloured with the theme's onSurface colour.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.ApiPreferenceKeys
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun LastUpdated(lastUpdated: String) {
    // Top padding of xxsmall separates this line from whatever sits above it, such as the amount
    // in LargeWidget.
    val modifier = GlanceModifier.padding(top = Dimens.INSTANCE.xxsmall.dp)
    val lastUpdatedFormat = LocalContext.current.getString(ApiPreferenceKeys.lastUpdatedFormat)
    Text(
        text = lastUpdatedFormat.format(lastUpdated),
        modifier = modifier,
        style = EufemiaTheme.typography.caption.toGlance(GlanceTheme.colors.onSurface)
    )
}
