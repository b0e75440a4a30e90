/*
 * Stacks the currency above the amount in a vertically centered column. Both texts switch to
 * compact styles only when the size is exactly the small size.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceTheme
import androidx.glance.layout.Column
import androidx.glance.layout.Alignment
import no.mivarex.feature.widget.balance.toDpSize
import androidx.glance.text.Text
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.feature.widget.balance.BalanceWidgetSizes
import no.mivarex.feature.widget.balance.toGlance

@Composable
fun Amount(size: DpSize, text: String, currency: String) {
    Column(verticalAlignment = Alignment.Vertical.CenterVertically) {
        // The small size uses currencySmall, and any other size falls back to body, the same style
        // AccountName uses for larger sizes.
        val currencyModifier = if (size == BalanceWidgetSizes.instance.smallSize.toDpSize()) {
            EufemiaTheme.typography.currencySmall
                .toGlance(GlanceTheme.colors.onSurface)
        } else {
            EufemiaTheme.typography.body
               .toGlance(GlanceTheme.colors.onSurface)
        }
        // The currency is emitted first, so it appears above the amount in the column.
        Text(text = currency, style = currencyModifier)
        // This repeats the same exact-size test, so both texts always switch together: amountSmall
        // for the small size and amountLarge otherwise.
        val textModifier = if (size == BalanceWidgetSizes.instance.smallSize.toDpSize()) {
            EufemiaTheme.typography.amountSmall
                .toGlance(GlanceTheme.colors.onSurface)
        } else {
            EufemiaTheme.typography.amountLarge
                .toGlance(GlanceTheme.colors.onSurface)
        }
        Text(text = text, style = textModifier)
    }
}
