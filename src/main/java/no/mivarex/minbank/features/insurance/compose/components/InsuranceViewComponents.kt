/*
 * Dispatches each InsuranceListItem to the composable that draws its kind. One modifier with the
 * surface background and a test tag is built per call and handed only to the title, bottom-label,
 * top-and-bottom-label and info items; headers, promo cards, claims links, error posters,
 * catalogue cards and title-and-description items are drawn without it.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.minbank.models.aws.InsuranceAuthType

/**
 * onClick is forwarded only to catalogue cards; every other branch ignores it.
 */
@Composable
fun InsuranceComponent(
    item: InsuranceListItem,
    onClick: ((InsuranceAuthType, String) -> Unit)? = null,
) {
    val modifierToUse = Modifier
        .background(color = EufemiaTheme.colors.surface)
        .testTag("cell_with_icon_tag")
    // Item kinds without a branch here fall to the empty else and draw nothing.
    when (item) {
        is InsuranceListItem.InsuranceItemWithTitle -> InsuranceItemWithTitle(modifierToUse, item)

        is InsuranceListItem.InsuranceItemWithBottomLabel ->
            InsuranceItemWithBottomLabel(modifierToUse, item)

        is InsuranceListItem.InsuranceItemWithTopAndBottomLabels  ->
            InsuranceItemWithTopAndBottomLabels(modifierToUse, item)
        
        is InsuranceListItem.InsuranceItemWithInfo -> InsuranceItemWithInfo(item, modifierToUse)

        is InsuranceListItem.ListHeader -> InsuranceListHeader(item)

        is InsuranceListItem.InsurancePromoCard -> InsurancePromoCard(item)

        is InsuranceListItem.ClaimsLink -> InsuranceClaimsLink(item)

        is InsuranceListItem.ErrorItem -> InsuranceErrorPoster(item)

        is InsuranceListItem.InsuranceCatalogueCard -> if (onClick != null) {
            // Without an onClick from the caller, a catalogue card item renders nothing.
            InsuranceCatalogueCard(item, onClick)
        }

        is InsuranceListItem.ListTitleAndDescription -> InsuranceListTitleAndDescription(item)

        else -> {}
    }
}
