/*
 * Lays out the medium balance widget as a padded, full-width column showing the account name, the
 * amount with its currency, and the last-update text.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.feature.widget.balance.model.AccountInfo

@Composable
fun MediumWidget(
    size: DpSize,
    accountData: AccountInfo.AccountData,
    lastUpdate: String
) {
    Column(
        modifier = GlanceModifier.fillMaxWidth().padding(Dimens.INSTANCE.small.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically
    ) {
        AccountName(size = size, text = accountData.displayName)
        // The two spacers have equal weight and split the leftover height between them. This
        // pushes the name to the top and the update text to the bottom, with the amount between
        // them.
        Spacer(GlanceModifier.defaultWeight())
        Amount(size = size, text = accountData.amount, currency = accountData.currency)
        Spacer(GlanceModifier.defaultWeight())
        LastUpdated(lastUpdate)
    }
}
