/*
 * Shows the compact balance layout: the account's name above its amount and currency in a padded,
 * vertically centered column, with no last-update line.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import no.mivarex.feature.widget.balance.model.AccountInfo
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

@Composable
fun SmallWidget(size: DpSize, accountData: AccountInfo.AccountData) {
    Column(
        modifier = GlanceModifier.fillMaxWidth().padding(Dimens.INSTANCE.small.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically
    ) {
        AccountName(size = size, text = accountData.displayName)
        // With no spacers, the amount sits directly under the name. The widget size is forwarded
        // so both children receive the same dimensions.
        Amount(size = size, text = accountData.amount, currency = accountData.currency)
    }
}
