package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceTheme
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import padding.j_2
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.BalanceWidgetSizes
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun AccountName(size: DpSize, text: String) {
    // End padding keeps the name off the widget's trailing edge.
    Row(modifier = j_2.c(GlanceModifier).padding(end = WidgetDimensions.instance.endPadding)) {
        Text(
            text = text,
            modifier = j_2.c(GlanceModifier),
            style = if (size == BalanceWidgetSizes.instance.smallSize) {
                EufemiaTheme.typography.labelSmall
                    .toGlance(GlanceTheme.colors.c())
            } else {
                EufemiaTheme.typography.body
                   .toGlance(GlanceTheme.colors.c())
            }
        )
    }
}
