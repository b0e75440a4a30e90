/*
 * Renders one dashboard consent entry as a card whose body is an accept/deny selector. Consent
 * passes the item's text and link to the card and hands the item and the toggle callback to
 * ConsentToggle, which reports the chosen option back as the item's id plus a boolean.
 */
package no.mivarex.features.consent.dashboard.component

import consent.model.DashboardModel
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.features.consent.dashboard.ComposeModel
import no.mivarex.minbank.common.view.compose.SingleSelectionItem
import no.mivarex.minbank.common.view.compose.SingleSelectionItemGroup
import no.mivarex.minbank.common.view.compose.SingleSelectionItems

@Composable
fun Consent(
    item: DashboardModel.DashboardConsentItem,
    toggleConsent: (String, Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    isExpanded: Boolean
) {
    // Tapping the card's link does nothing when linkUrl is null, and isExpanded is passed through
    // unchanged as isLast.
    ConsentReservationCard(
        title = item.title,
        description = item.description,
        infoTitle = item.moreInfo,
        linkText = item.linkText,
        onClick = { item.linkUrl?.let { onLinkClicked(it) } },
        isLast = isExpanded,
        modifier = Modifier.testTag("ConsentDashboardConsentCard"),
    ) {
        ConsentToggle(item, toggleConsent)
    }
}

@Composable
private fun ConsentToggle(
    item: DashboardModel.DashboardConsentItem,
    toggleConsent: (String, Boolean) -> Unit,
) {
    // The selected option is the one whose id, a ConsentStatus name, equals item.status.name, so a
    // status other than ACCEPTED or DENIED matches neither option. Choosing accepted sends
    // (item.id, true) and denied sends (item.id, false).
    SingleSelectionItemGroup(
        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
        items = SingleSelectionItems(
            item.status.name,
            listOf(
                SingleSelectionItem(
                    id = ConsentStatus.ACCEPTED.name,
                    text = stringResource(ComposeModel.acceptedLabel),
                    modifier = Modifier.testTag("ConsentDashboardConsentToggleItem"),
                    onSelected = { toggleConsent(item.id, true) },
                ),
                SingleSelectionItem(
                    id = ConsentStatus.DENIED.name,
                    text = stringResource(ComposeModel.deniedLabel),
                    modifier = Modifier.testTag("ConsentDashboardConsentToggleItem"),
                    onSelected = { toggleConsent(item.id, false) },
                )
            )
        )
    )
}
