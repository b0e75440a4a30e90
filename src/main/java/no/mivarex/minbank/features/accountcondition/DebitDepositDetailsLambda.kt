/*
 * Builds the deposit details section: one interest-rate row per entry in state.rates, then
 * optional rows for interest this year and last year. A divider is drawn before a row only when a
 * row is known to come before it, so the section never starts with a divider.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.minbank.R

internal fun debitDepositDetailsLambda(
    state: DebitDepositDetailsUIState,
): @Composable () -> Unit =
    {
        state.rates.forEachIndexed { index, rateState ->
            if (index != 0) {
                Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            }
            // Every rate reuses the same current-interest-rate label, so the rows differ only by
            // the rate state passed in.
            rateItemCell(
                labelResId = R.string.slot_account_arranged_accountdetailspage_currentinterestrate,
                rate = rateState,
            )
        }
        val interestThisYear = state.interestThisYear
        if (interestThisYear != null) {
            // The rates list is checked rather than an index, because this row follows the last
            // rate whenever any rates exist.
            if (state.rates.isNotEmpty()) {
                Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            }
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_interestthisyear),
                value = interestThisYear,
                modifier = Modifier.testTag("TEST_TAG_DEBITDEPOSITDETAILSTAGS_INTERESTTHISYEAR"),
            )
        }
        val interestLastYear = state.interestLastYear
        if (interestLastYear != null) {
            // Reads the property again instead of using the local interestThisYear from above;
            // both hold the same value, so this matches the earlier branch.
            if (state.interestThisYear != null) {
                Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            }
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_interestlastyear),
                value = interestLastYear,
                modifier = Modifier.testTag("TEST_TAG_DEBITDEPOSITDETAILSTAGS_INTERESTLASTYEAR"),
            )
        }
    }
