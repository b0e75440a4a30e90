/*
 * Picks what a balance widget shows from its account state and size. The first account of a
 * successful load is drawn by the layout that matches the size. Any other state, or an empty
 * account list, shows the failure content.
 */
package no.mivarex.feature.widget.balance.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import no.mivarex.feature.widget.balance.BalanceWidgetSizes
import no.mivarex.feature.widget.balance.toDpSize
import no.mivarex.feature.widget.balance.model.AccountInfo

@Composable
fun WidgetContent(
    size: DpSize,
    accountInfo: AccountInfo
) {
    // A missing timestamp becomes an empty string, so the medium and large layouts always receive
    // text.
    val lastUpdated = accountInfo.lastUpdated.orEmpty()
    // Only the first account is displayed, and any further accounts are ignored.
    val firstAccount = when (val state = accountInfo.accountState) {
        is AccountInfo.AccountState.Success -> state.accounts.firstOrNull()
        else -> null
    }

    // If we have no account data, show the failure content
    if (firstAccount == null) {
        FailedContent("801")
        return
    }

    // The size must exactly equal one of the three configured sizes. A size that matches none of
    // them renders nothing.
    when (size) {
        BalanceWidgetSizes.instance.smallSize.toDpSize() -> SmallWidget(size = size, accountData = firstAccount)
        BalanceWidgetSizes.instance.mediumSize.toDpSize() -> MediumWidget(size = size, accountData = firstAccount, lastUpdate = lastUpdated)
        BalanceWidgetSizes.instance.largeSize.toDpSize() -> LargeWidget(size = size, account = firstAccount, lastUpdate = lastUpdated)
    }
}
