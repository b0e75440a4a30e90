/*
 * Builds the introductory block of the costs screen from an already fetched costs state. The block
 * holds an intro text, a low-rate and a high-rate interest example, each with bullet lines and a
 * monthly cost, and a closing info message, all between two dividers. Every text is a string
 * resource filled in with values read from the state. A preview shows the same block inside the
 * app theme.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo

/**
 * Holds no state of its own and reads only fields of q, so it shows whatever state the caller
 * passes in; the given modifier applies only to the outer column, which adds top padding.
 */
@Composable
fun IntroParagraph(q: CostsState.CostsFetchedState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(top = Dimens.INSTANCE.medium.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two dividers sit outside the inner column, so they are not covered by its background
        // and padding.
        Divider()
        // The theme background and small padding cover the intro text, both examples and the info
        // message together.
        Column(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .padding(Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = SlotConstants.introText),
                modifier = Modifier.padding(bottom = Dimens.INSTANCE.medium.dp),
                color = EufemiaTheme.colors.text,
                style = EufemiaTheme.typography.body
            )

            // Loan type and loan term lines are left out when they are missing
            InterestExample(
                title = stringResource(id = SlotConstants.lowInterestExampleTitle),
                paragraph = stringResource(id = SlotConstants.lowInterestExampleSubtitle),
                bullets = listOfNotNull(
                    stringResource(id = SlotConstants.nominalInterestRateLine, q.interestRateLowNominalInterestRate),
                    stringResource(id = SlotConstants.effectiveInterestRateLine, q.interestRateLowEffectiveInterestRate),
                    q.loanType?.let { stringResource(id = SlotConstants.loanTypeLine, it) },
                    q.loanTerm?.let { stringResource(id = SlotConstants.loanTermLine, it) }
                ),
                loanCost = stringResource(id = SlotConstants.monthlyCostLine, q.interestRateLowMonthlyCost),
                modifier = Modifier.padding(bottom = Dimens.INSTANCE.medium.dp)
            )
            // Unlike the low-rate title, this title is formatted with the high nominal rate; both
            // bullet lists keep the same order: nominal, effective, loan type, loan term.
            InterestExample(
                title = stringResource(id = SlotConstants.highInterestExampleTitle, q.interestRateHighNominalInterestRate),
                paragraph = stringResource(id = SlotConstants.highInterestExampleSubtitle),
                bullets = listOfNotNull(
                    stringResource(id = SlotConstants.nominalInterestRateLine, q.interestRateHighNominalInterestRate),
                    stringResource(id = SlotConstants.effectiveInterestRateLine, q.interestRateHighEffectiveInterestRate),
                    q.loanType?.let { stringResource(id = SlotConstants.loanTypeLine, it) },
                    q.loanTerm?.let { stringResource(id = SlotConstants.loanTermLine, it) }
                ),
                loanCost = stringResource(id = SlotConstants.monthlyCostLine, q.interestRateHighMonthlyCost),
                modifier = Modifier.padding(bottom = Dimens.INSTANCE.medium.dp)
            )
            // The info message comes last and has no bottom padding of its own, so the inner
            // column's small padding ends the block.
            MessageBoxInfo(
                text = stringResource(id = SlotConstants.introInfoMessage),
            )
        }
        Divider()
    }
}

@LightDarkOverlayPreview
@Composable
fun IntroParagraphPreview() {
    // The previewed content reads its colors and typography from EufemiaTheme, so it is wrapped in
    // the standard overlay with the default loyalty program.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        IntroParagraphPreviewContent()
    }
}
