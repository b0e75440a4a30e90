/*
 * Renders the direct debit agreement details screen as one lazy column whose items depend on
 * uiState.agreementState. A loaded agreement adds the agreement, account and footer sections in
 * that order. Loading adds a spinner, and an error adds an error item built from fixed strings and
 * the state's error. The caller owns the list state, so it keeps the scroll position.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mivarex.minbank.features.payments.agreements.directdebit.details.AgreementState
import no.mivarex.minbank.features.payments.agreements.directdebit.details.UiState
import no.mivarex.minbank.features.payments.agreements.directdebit.details.components.addErrorItem

import resources.StringRes

@Composable
fun ScaffoldContent(
    state: LazyListState,
    modifier: Modifier = Modifier,
    uiState: UiState,
    navigateToEditPage: () -> Unit
) = LazyColumn(
    modifier = modifier,
    state = state,
    contentPadding = PaddingValues(bottom = 50.dp),
    verticalArrangement = Arrangement.Center,
    content = {

        when (val agreementState = uiState.agreementState) {
            is AgreementState.Agreement -> {
                addAgreementContent(agreementState.item)

                // Account content comes from its own state in uiState and is only added once the
                // agreement has loaded.
                addAccountContent(uiState.accountState)

                // The footer's edit button calls navigateToEditPage through this lambda.
                addFooterContent(
                    maxAmountValue = agreementState.item.maxAmountValue,
                    onClick = { navigateToEditPage() })
            }

            is AgreementState.AgreementLoading -> addPlaceholderContent()
            is AgreementState.AgreementError -> addErrorItem(
                StringRes.errorTitle,
                StringRes.errorMessage,
                agreementState.error
            )
        }
    }
)

// Shown while the agreement is loading.
fun LazyListScope.addPlaceholderContent() {
    // A single item, so the column's centred arrangement can place the spinner vertically.
    item {
        CircularProgressIndicator()
    }
}
