package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.constants2.SlotConstants
import no.mivarex.minbank.features.payments.agreements.directdebit.details.AccountState
import no.mivarex.minbank.features.payments.agreements.directdebit.details.components.Header
import no.mivarex.minbank.features.payments.components.TitleLabelCell

/**
 * Adds the account section for [accountState]: a header, the owner cell and the account cell
 * when an account is present, and nothing for an empty account state.
 * @param [accountState] The account information to present to the user.
 */
fun LazyListScope.addAccountContent(accountState: AccountState) {
    // The when is exhaustive over both account states. EmptyAccountState adds no items at all, so
    // the section's header is also absent when there is no account.
    when (accountState) {
        is AccountState.Account -> {
            // Header, owner and account are separate lazy items, so each is composed and recycled
            // on its own, in this order.
            item {
                Header(
                    text = stringResource(
                        SlotConstants.ACCOUNT_HEADER
                    )
                )
            }

            item {
                TitleLabelCell(
                    title = stringResource(SlotConstants.OWNER_LABEL),
                    label = accountState.item.owner,
                    modifier = Modifier.testTag("debit_details_owner_cell")
                )
            }

            item {
                TitleLabelCell(
                    title = stringResource(SlotConstants.ACCOUNT_LABEL),
                    label = accountState.item.account,
                    modifier = Modifier.testTag("debit_details_account_cell").semantics {
                        // The semantics receive item.accountNumber, not the item.account text
                        // shown in the cell.
                        contentDescription = accountState.item.accountNumber
                    }
                )
            }
        }
        is AccountState.EmptyAccountState -> Unit
    }
}
