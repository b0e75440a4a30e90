/*
 * Builds a design-time preview of the open account details screen from hand-written sample data
 * instead of a view model or network call. One product and its terms and conditions are wrapped in
 * a SuccessState, which is the only state passed to OpenAccountDetailsScreen here. Each callback
 * it passes is an empty lambda from this package, so taps in the preview have no effect. To
 * preview another case, change the DTO values or the state passed below.
 */
package no.mivarex.features.openaccount.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.consent.TermsAndConditionsDto
import no.mivarex.common.data.dto.products.ProductsDto
import openaccount.products.OpenAccountViewModel
import kotlin.collections.listOf

/**
 * Takes no parameters so the preview tooling can render it without supplying arguments.
 */
@Preview
@Composable
internal fun OpenAccountDetailsScreenPreview() {

    // The product is ELIGIBLE and has a null notEligibleReason, so the data describes the eligible
    // case. The category is passed as a raw string.
    val product = ProductsDto.ProductItemDto(
        id = 0,
        description = "desc",
        category = "YOUTH_HOME_SAVINGS",
        name = "Savings account",
        eligibilityStatus = ProductsDto.EligibilityStatusDto.ELIGIBLE,
        productTermsAndConditionsUrl = "some-key",
        notEligibleReason = null,
        productCampaign = ""
    )
    // Most sections of the DTO are filled with text. whenInfo and productInfo are null, so the
    // sample leaves those sections empty. The ids in each list start again at 0.
    val termsAndConditions = TermsAndConditionsDto(
        heading = "Savings account",
        description = "With a savings account, you can save up for something you really want or set aside an extra buffer at a higher interest rate than you get in a normal current account. There’s no limit on the number of withdrawals you can make from the account, and you can transfer money between your own accounts in the mobile banking app whenever you have money you want to save.",
        applyButtonText = "Open savings account",
        conditions = TermsAndConditionsDto.Conditions(
            header = "Benefits of a current account:",
            listContent = listOf(
                TermsAndConditionsDto.Text(
                    id = 0,
                    text = "The interest is calculated on the entire balance."
                ),
                TermsAndConditionsDto.Text(
                    id = 1,
                    text = "A predictable and safe way to save money."
                ),
                TermsAndConditionsDto.Text(
                    id = 2,
                    text = "It’s easy to transfer money between your accounts, using the mobile banking app, online banking or SMS."
                ),
            )
        ),
        agreement = TermsAndConditionsDto.Agreement(
            title = "Account agreement",
            url = "https://www.bank.example/portalfront/nedlast/no/privat/avtaler-vilkaar/Generelle-vilkaar-innskudd-betalingstjenester-forbrukerforhold.pdf"
        ),
        interestRate = TermsAndConditionsDto.InterestRate(
            description = "Applies to new accounts from 11.05.23 and existing accounts from 28.03.23.",
            rate = "1.50%",
            title = "Interest on savings account:"
        ),
        terms = TermsAndConditionsDto.Terms(
            heading = "About sparekonto:",
            listContent = listOf(
                TermsAndConditionsDto.Text(
                    id = 0,
                    text = "No restrictions on the number of withdrawals."
                ),
                TermsAndConditionsDto.Text(
                    id = 1,
                    text = "No need to set up a savings scheme for the account."
                ),
            )
        ),
        whenInfo = null,
        productInfo = null
    )

    // onFallbackClick takes a String, while onTermsClick and onChangeClick take a
    // ProductsDto.ProductDto. That is why each gets its own typed empty lambda rather than
    // NoOpCallback.
    OpenAccountDetailsScreen(
        state = OpenAccountViewModel.OpenAccountState.SuccessState(
            product = product,
            termsAndConditions = termsAndConditions
        ),
        onBackClick = NoOpCallback,
        onFallbackClick = StringCallback,
        onTermsClick = ProductSelectCallback,
        onChangeClick = ProductChangeCallback,
    )
}
