/*
 * Gathers everything the terms screen displays: a toolbar title id, the financing certificate
 * spacing, and four title and description sections. Each of these defaults to slot constants, so
 * WellaRelTermsUIState() gives the complete screen state.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import app.constants2.SlotConstants

/**
 * As a data class it compares by value, so setting an equal copy into the view model's StateFlow
 * does not trigger a new emission.
 */
data class WellaRelTermsUIState(
    val toolbarTitleRes: Int = SlotConstants.termsToolbarTitle,
    val financingCertificateSectionUIState: SectionSpacing = SectionSpacing(),
    val maximumLoanAmountSectionUIState: TermSection = TermSection(
        title = SlotConstants.maximumLoanAmountTitle,
        description = SlotConstants.maximumLoanAmountDescription
    ),
    val bridgeLoanSection: TermSection = TermSection(
        title = SlotConstants.bridgeLoanTitle,
        description = SlotConstants.bridgeLoanDescription
    ),
    val guaranteeSection: TermSection = TermSection(
        title = SlotConstants.guaranteeTitle,
        description = SlotConstants.guaranteeDescription
    ),
    val withdrawalTermsSection: TermSection = TermSection(
        title = SlotConstants.withdrawalTermsTitle,
        description = SlotConstants.withdrawalTermsDescription
    )
)
