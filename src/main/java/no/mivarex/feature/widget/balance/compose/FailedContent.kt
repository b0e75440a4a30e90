/*
 * Renders an error state as a scrollable list: a fixed failure message from a string resource, a
 * small gap, then a second resource used as a format pattern that receives the caller's detail
 * text. All colours and type come from the current Glance theme and Eufemia typography.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.ApiPreferenceKeys
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun FailedContent(failedDetail: String) {
    // A LazyColumn rather than a plain Column lets the content scroll when a long detail does not
    // fit the widget's height.
    LazyColumn(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp)
    ) {
        item {
            Text(
                text = LocalContext.current.getString(ApiPreferenceKeys.failedText),
                modifier = GlanceModifier.padding(end = BalanceWidgetSpacing.instance.spaceTotal.dp),
                style = EufemiaTheme.typography.body.toGlance(GlanceTheme.colors.onSurface)
            )
        }
        item {
            Spacer(modifier = GlanceModifier.height(Dimens.INSTANCE.small.dp))
        }
        item {
            val fallBackText = LocalContext.current.getString(ApiPreferenceKeys.failedDetailFormat)
            // String.format inserts failedDetail into the pattern; a pattern without a placeholder
            // drops the detail, and one that needs more than one argument throws.
            val formattedText = fallBackText.format(failedDetail)
            Text(
                text = formattedText,
                style = EufemiaTheme.typography.title.toGlance(GlanceTheme.colors.onSurface)
            )
        }
    }
}
