/*
 * Lays out the large balance widget as one column: a fixed 28 dp tier icon at the top, the account
 * name and amount in the middle, and the last-update line at the bottom. The caller's size is
 * passed on to AccountName and Amount, and the name, amount and currency come straight from
 * AccountData.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.ui.dimens.Dimens
import no.mivarex.feature.widget.balance.BalanceWidgetTiers
import no.mivarex.feature.widget.balance.model.AccountInfo

@Composable
fun LargeWidget(size: DpSize, account: AccountInfo.AccountData, lastUpdate: String) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(Dimens.INSTANCE.small.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                provider = ImageProvider(BalanceWidgetTiers.tierMedium),
                contentDescription = null,
                modifier = GlanceModifier
                    .size(28.dp)
            )
        }
        // This spacer and the one below split the leftover height equally, which keeps the name
        // and amount centred between the icon and the last-update line.
        Spacer(modifier = GlanceModifier.defaultWeight())
        AccountName(size, account.displayName)
        Amount(size, account.amount, account.currency)
        Spacer(modifier = GlanceModifier.defaultWeight())
        LastUpdated(lastUpdate)
    }
}
