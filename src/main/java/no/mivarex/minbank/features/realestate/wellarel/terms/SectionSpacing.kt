/*
 * Holds four Int values for the financing certificate section, each defaulting to its own slot
 * constant, so SectionSpacing() needs no arguments.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import app.constants2.SlotConstants

data class SectionSpacing(
    val startPadding: Int = SlotConstants.financingCertificateStartPadding,
    val firstItem: Int = SlotConstants.financingCertificateFirstItem,
    val secondItem: Int = SlotConstants.financingCertificateSecondItem,
    val thirdItem: Int = SlotConstants.financingCertificateThirdItem
)
