/*
 * Models the rows of an insurance list as a closed set of immutable variants, so a renderer can
 * match them with an exhaustive when. Each variant carries only display data and, for most, an
 * onClick callback supplied by whoever builds the list. No variant holds behaviour of its own.
 */
package no.mivarex.minbank.features.insurance.compose

import no.mivarex.minbank.models.aws.InsuranceAuthType

sealed class InsuranceListItem {

    data class ListHeader(
        val title: String,
    ) : InsuranceListItem()

    data class ListTitleAndDescription(
        val title: String,
        val description: String,
    ) : InsuranceListItem()

    /**
     * The generated equals and hashCode include onClick. Two items with the same text are
     * therefore equal only if their function values also compare equal.
     */
    data class InsuranceItemWithTitle(
        val title: String,
        val icon: Int,
        val showDiagonalLineOverlay: Boolean = false,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    /**
     * Unlike the other item variants, both labels may be null here. The overlay flag also has no
     * default, so every caller must pass it explicitly.
     */
    data class InsuranceItemWithInfo(
        val title: String,
        val icon: Int,
        val bottomLabel: String?,
        val topLabel: String?,
        val infoText: String,
        val showDiagonalLineOverlay: Boolean,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    data class InsuranceItemWithBottomLabel(
        val title: String,
        val icon: Int,
        val bottomLabel: String,
        val showDiagonalLineOverlay: Boolean = false,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    data class InsuranceItemWithTopAndBottomLabels(
        val title: String,
        val icon: Int,
        val bottomLabel: String,
        val topLabel: String,
        val showDiagonalLineOverlay: Boolean = false,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    data class ClaimsLink(
        val title: String,
        val navigationIcon: Int,
        val bottomDescription: String?,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    /**
     * This card carries no onClick, so any action for it has to be derived from authType and
     * ssoUrl.
     */
    data class InsuranceCatalogueCard(
        val title: String,
        val description: String,
        val icon: Int,
        val authType: InsuranceAuthType,
        val ssoUrl: String,
    ) : InsuranceListItem()

    data class InsurancePromoCard(
        val title: String,
        val description: String,
        val promoImage: Int,
        val buttonText: String,
        val onClick: () -> Unit,
    ) : InsuranceListItem()

    data class ErrorItem(
        val title: String,
        val message: String,
        val buttonText: String,
        val onClick: () -> Unit,
    ) : InsuranceListItem()
}
