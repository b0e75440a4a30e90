/*
 * Holds ready-made composable lambdas for the open-account consent screen. One is a list item that
 * shows the loading indicator, and the other is a preview that renders the screen with fixed
 * sample content. The preview builds one product and one terms object entirely from literals,
 * wraps both in the view model's consent UI state, and hands that state to the screen. No view
 * model, repository or network call is involved, so the preview always shows the same content and
 * reacts to nothing. Because these are vals of an object, each reference returns the same lambda
 * instance once the object is initialised.
 */
package no.mivarex.features.openaccount.consent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.consent.TermsAndConditionsDto
import no.mivarex.common.data.dto.products.ProductsDto
import no.mivarex.features.openaccount.Loading
import openaccount.products.OpenAccountViewModel

/**
 * Each val stores a lambda, so its body runs only when it is invoked inside composition, not when
 * the object is created. The preview passes all constructor arguments by position, so their order
 * must match the DTO constructors. The product gets id 0, a product code, the ELIGIBLE status, an
 * empty string and null in its last two slots. The terms take, in order: a title, intro text and a
 * button label, then the benefits, agreement, interest rate, usage, consent and rules sections.
 * List items are numbered from 0 within each section. The three callbacks take nothing, a String
 * and a product, and all of them are empty.
 */
object ComposableSingletonsOpenAccountConsentScreenKt {

    // Loading item shown while the consent content is fetched
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Loading()
    }

    // Preview of the consent screen with sample BSU content
    val `lambda-2`: @Composable () -> Unit = {
        val product = ProductsDto.ProductDto(
            0,
            "desc",
            "YOUTH_HOME_SAVINGS",
            "Savings account",
            ProductsDto.EligibilityStatusDto.ELIGIBLE,
            "some-key",
            "",
            null
        )
        val terms = TermsAndConditionsDto(
            "Home savings scheme for young people",
            "BSU is the best way of saving if you are 33 years old or younger. If you save NOK 27 500 per year, you can make a tax deduction of NOK 2 750. In addition, you get our very best interest rate.\n\nThe state requires that you have equity equivalent to 15% of the purchase amount when you buy a home, so saving for a home is important. BSU has many advantages and the bank's best interest rate, so it makes good sense for you if you\u2019re saving for a home.",
            "Next",
            TermsAndConditionsDto.Benefits(
                "Benefits of the BSU home savings scheme:",
                listOf(
                    TermsAndConditionsDto.ListItem(0, "10% tax deduction on the year's deposits \u2014 up to 2 750 each year."),
                    TermsAndConditionsDto.ListItem(
                        1,
                        "You must earn at least NOK 81 000 a year and save NOK 27 500 in your BSU account in order to receive the maximum tax deduction."
                    ),
                    TermsAndConditionsDto.ListItem(2, "Excellent interest rate on your savings until you are 34."),
                    TermsAndConditionsDto.ListItem(3, "You don\u2019t need to save a fixed amount."),
                    TermsAndConditionsDto.ListItem(
                        4,
                        "The money you deposit in BSU is not tied to purchasing a home until the end of the year."
                    ),
                    TermsAndConditionsDto.ListItem(
                        5,
                        "You can choose to transfer the year's savings back to your current account using the mobile banking app."
                    )
                )
            ),
            TermsAndConditionsDto.Agreement(
                "BSU account agreement",
                "https://bank.example/agreements/bsu-terms.pdf"
            ),
            TermsAndConditionsDto.InterestRate(
                "Applies to new accounts from 11.05.23 and existing accounts from 28.03.23.",
                "5.20%",
                "Interest on BSU"
            ),
            TermsAndConditionsDto.Usage(
                "You can use your BSU savings to:",
                listOf(
                    TermsAndConditionsDto.ListItem(0, "Buy a home you are going to live in yourself."),
                    TermsAndConditionsDto.ListItem(
                        1,
                        "Pay down the loan on a home that you have already bought, and where you currently live."
                    ),
                    TermsAndConditionsDto.ListItem(2, "Leave the money in your BSU account to be used for buying a home in the future."),
                    TermsAndConditionsDto.ListItem(
                        3,
                        "Feel free to contact us on (+47) 123 45678 for advice and tips, and we'll find a good solution."
                    )
                )
            ),
            TermsAndConditionsDto.Consent(
                "Because BSU is special account and you can only have one, we recommend reading the document below with care.",
                "Account agreement",
                "A BSU account is different from other accounts. We recommend you read the agreement.",
                "I agree to the account agreement.",
                "Open BSU"
            ),
            TermsAndConditionsDto.Rules(
                "Rules for BSU",
                listOf(
                    TermsAndConditionsDto.ListItem(
                        0,
                        "You can save money in the BSU scheme until the end of the year you turn 33."
                    ),
                    TermsAndConditionsDto.ListItem(1, "You must have a taxable income if you are to qualify for the tax deduction."),
                    TermsAndConditionsDto.ListItem(2, "You can save up to NOK 27 500 a year, and NOK 300 000 in total."),
                    TermsAndConditionsDto.ListItem(
                        3,
                        "If you make withdrawals that exceed the amount you've saved in a year, you cannot make any further deposits into the account."
                    ),
                    TermsAndConditionsDto.ListItem(
                        4,
                        "When you reach the age of 34, the interest rate on the account becomes the same as for a regular savings account."
                    )
                )
            )
        )
        OpenAccountConsentScreen(
            OpenAccountViewModel.UiState.Consent(product, terms),
            {},
            { _: String -> },
            { _: ProductsDto.ProductDto -> }
        )
    }
}
