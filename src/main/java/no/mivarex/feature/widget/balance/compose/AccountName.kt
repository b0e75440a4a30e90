/*
 * Draws the account name as one full-width text row with end padding from WidgetDimensions. It
 * uses the smaller label style only when the widget is exactly the small size.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceTheme
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.layout.fillMaxWidth
import no.mivarex.feature.widget.balance.toDpSize
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.BalanceWidgetSizes
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun AccountName(size: DpSize, text: String) {
    Row(modifier = GlanceModifier.fillMaxWidth().padding(end = WidgetDimensions.instance.endPadding)) {
        Text(
            text = text,
            modifier = GlanceModifier.fillMaxWidth(),
            style = if (size == BalanceWidgetSizes.instance.smallSize.toDpSize()) {
                EufemiaTheme.typography.labelSmall
                    .toGlance(GlanceTheme.colors.onSurface)
            } else {
                EufemiaTheme.typography.body
                   .toGlance(GlanceTheme.colors.onSurface)
            }
        )
    }
}
