/*
 * Fills the whole widget with the theme background and shows one body-style message from a string
 * resource, centred both vertically and horizontally. It takes no parameters, so what it shows
 * depends only on that resource and the current theme.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.ApiPreferenceKeys
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun Loading() {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message is read through LocalContext during composition, so it follows the resources
        // for the device's current configuration, such as its locale.
        Text(
            text = LocalContext.current.getString(ApiPreferenceKeys.loadingText),
            style = EufemiaTheme.typography.body.toGlance(GlanceTheme.colors.onSurface)
        )
    }
}
