/*
 * Shows a full-width header text on the theme background, followed by a divider and a small
 * spacer, and provides a preview that feeds it sample account data. TopHeader reads its colours,
 * typography and spacing from EufemiaTheme and Dimens. The preview builds a TermsAndConditionsDto,
 * wraps the call in EufemiaTheme and a LazyColumn item, and passes only the DTO's description as
 * the header text.
 */
package no.mivarex.features.openaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.consent.TermsAndConditionsDto
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.divider.Divider

@Composable
fun TopHeader(text: String?, textAlign: TextAlign? = null) {
    val colors = EufemiaTheme.colors
    // Background comes before padding in the modifier chain, so the padded border is filled with
    // the background colour too.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(colors.background)
            .padding(Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // This top padding adds to the Column's own padding, so the text sits two small steps
        // below the top edge. With small = 8, that is 16dp.
        Text(modifier = Modifier.padding(
            top = Dimens.INSTANCE.small.dp
        ), text = text?: "", color = colors.textColor, textAlign = textAlign, style = EufemiaTheme.typography.body)
    }
    Divider()
    Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
}

/**
 * Renders TopHeader with realistic sample content, using a forms overlay and the default loyalty
 * program.
 */
@Composable
private fun TopHeaderPreview() {
    // Arguments are positional and the last two are null. Of the whole object, only description
    // reaches TopHeader.
    val savings = TermsAndConditionsDto(
        "Savings account",
        "With a savings account, you can save up for something you really want or set aside an extra buffer at a higher interest rate than you get in a normal current account. There’s no limit on the number of withdrawals you can make from the account, and you can transfer money between your own accounts in the mobile banking app whenever you have money you want to save.",
        "Open savings account",
        TermsAndConditionsDto.Conditions(
            "Benefits of a current account:",
            listOf(
                TermsAndConditionsDto.Text(
                    0,
                    "The interest is calculated on the entire balance."
                ),
                TermsAndConditionsDto.Text(
                    1,
                    "A predictable and safe way to save money."
                ),
                TermsAndConditionsDto.Text(
                    2,
                    "It’s easy to transfer money between your accounts, using the mobile banking app, online banking or SMS."
                )
            )
        ),
        TermsAndConditionsDto.Agreement(
            "Account agreement",
            "https://www.bank.example/terms/account-agreement.pdf"
        ),
        TermsAndConditionsDto.InterestRate(
            "Applies to new accounts from 11.05.23 and existing accounts from 28.03.23.",
            "1.50%",
            "Interest on savings account:"
        ),
        TermsAndConditionsDto.Terms(
            "About sparekonto:",
            listOf(
                TermsAndConditionsDto.Text(
                    0,
                    "No restrictions on the number of withdrawals."
                ),
                TermsAndConditionsDto.Text(
                    1,
                    "No need to set up a savings scheme for the account."
                )
            )
        ),
        null,
        null
    )
    EufemiaTheme(overlayType = OverlayType.FORMS, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn {
            item {
                // Only the text is passed, so textAlign keeps its null default.
                TopHeader(savings.description)
            }
        }
    }
}
