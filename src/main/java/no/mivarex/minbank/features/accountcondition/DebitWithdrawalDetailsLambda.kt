/*
 * Builds the withdrawal side of the account conditions as a fixed sequence of labelled rows:
 * free-withdrawal rules and a restricted amount first, then rates, then the overdraft, debit
 * interest and fee figures. Each optional row is drawn only when its state field is non-null.
 * Every row after the free-withdrawal rules draws its own divider before itself rather than
 * checking what came before. All text is resolved inside the returned lambda because
 * stringResource needs an active composition.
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

/**
 * The returned lambda keeps the state it was given, so each call to this function yields separate
 * content for that state.
 */
internal fun debitWithdrawalDetailsLambda(
    state: DebitWithdrawDetailsUIState,
): @Composable () -> Unit =
    {
        if (state.remainingFreeWithdrawalCount != null && state.freeWithdrawalCount != null) {
            // Shown only when both counts are present. They are passed to the format string with
            // the free count first and the remaining count second, so positional placeholders fill
            // in that order. For example, 5 and 2 give the rule text with 5, then 2.
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_freewithdrawalruleswhenbelow),
                value =
                    stringResource(
                        R.string.slot_account_arranged_accountdetailspage_freewithdrawalrules,
                        state.freeWithdrawalCount,
                        state.remainingFreeWithdrawalCount,
                    ),
                modifier = Modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_WITHDRAWALCOUNT"),
            )
        }
        val restrictedWithdrawalAmount = state.restrictedWithdrawalAmount
        if (restrictedWithdrawalAmount != null) {
            // This label comes from the card conditions resource group, not the account details
            // page group that the other rows use.
            val restrictedLabelId = R.string.slot_card_conditionMmcs_freewithdrawalAmount
            val modifier = Modifier
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            detailsItemCell(
                label = stringResource(restrictedLabelId),
                value = restrictedWithdrawalAmount,
                modifier = modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_RESTRICTEDWITHDRAWALAMOUNT"),
            )
        }
        state.rates.forEachIndexed { _, rateState ->
            Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            // Each rate gets a divider before it and the same interest-rate label. The index from
            // forEachIndexed is not used.
            rateItemCell(
                labelResId = R.string.slot_account_arranged_accountdetailspage_interestrate,
                rate = rateState,
            )
        }
        val overdraftInterestRate = state.overdraftInterestRate
        if (overdraftInterestRate != null) {
            val modifier = Modifier
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            // The overdraft rate, the debit interest figures and the fees below all follow the
            // same pattern: a fresh base Modifier, a divider, then a tagged details row.
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_overdraftinterestrate),
                value = overdraftInterestRate,
                modifier = modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_OVERDRAFTINTERESTRATE"),
            )
        }
        val debitInterestThisYear = state.debitInterestThisYear
        if (debitInterestThisYear != null) {
            val modifier = Modifier
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_debitinterestthisyear),
                value = debitInterestThisYear,
                modifier = modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_DEBITINTERESTTHISYEAR"),
            )
        }
        val debitInterestLastYear = state.debitInterestLastYear
        if (debitInterestLastYear != null) {
            val modifier = Modifier
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_debitinterestlastyear),
                value = debitInterestLastYear,
                modifier = modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_DEBITINTERESTLASTYEAR"),
            )
        }
        val feesThisYear = state.feesThisYear
        if (feesThisYear != null) {
            val modifier = Modifier
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            detailsItemCell(
                label = stringResource(R.string.slot_account_arranged_accountdetailspage_feesthisyear),
                value = feesThisYear,
                modifier = modifier.testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_FEESTHISYEAR"),
            )
        }
    }
