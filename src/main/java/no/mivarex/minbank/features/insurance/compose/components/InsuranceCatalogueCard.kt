/*
 * Adapts an insurance catalogue list item to CardCatalogue, copying its title, description and
 * icon and adding the small padding and test tag used in the list.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.minbank.models.aws.InsuranceAuthType

/**
 * A click forwards the item's own authType and ssoUrl, so the callback decides how to open the
 * product.
 */
@Composable
fun InsuranceCatalogueCard(card: InsuranceListItem.InsuranceCatalogueCard, onClick: (InsuranceAuthType, String) -> Unit) {
    // The receiver expects authType first, then the SSO URL.
    CardCatalogue(
        modifier = Modifier
            .padding(Dimens.INSTANCE.small.dp)
            .testTag("card_catalogue_tag"),
        title = card.title,
        description = card.description,
        icon = IconSpec(card.icon, null)
    ) { onClick(card.authType, card.ssoUrl) }
}
