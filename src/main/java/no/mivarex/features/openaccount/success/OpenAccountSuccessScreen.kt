/*
 * Draws the open-account receipt from an OpenAccountSuccessViewModel.State2. It keeps no state of
 * its own and leaves every action to the three callbacks the caller passes in. Data flows one way:
 * the state supplies the texts and the savings flag, and a tap hands the state's product type and
 * account identifier back up.
 */
package no.mivarex.features.openaccount.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.features.openaccount.Loading
import no.mivarex.minbank.R
import androidx.compose.foundation.lazy.LazyColumn

/**
 * The receipt after an account was opened: the product's name and the new account, a button to the
 * account, one to transfer savings when the state allows it, and one to skip. Each callback gets the
 * product type and the account identifier. The initial state shows the loading indicator.
 */
@Composable
fun OpenAccountSuccessScreen(
    state: OpenAccountSuccessViewModel.State2,
    onClick: (String, String) -> Unit,
    onContinue: (String, String) -> Unit,
    topBackHandler: (String, String) -> Unit
) {
    // Nothing here moves from loading to success; the screen changes only when the caller passes a
    // new state.
    when (state) {
        is OpenAccountSuccessViewModel.State2.Initial -> LazyColumn(Modifier.fillMaxSize()) {
            // The loading indicator is the single item of a LazyColumn that fills the screen.
            item { Loading() }
        }

        is OpenAccountSuccessViewModel.State2.Success -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title, product name and account identifier share the same colour and body style,
            // centred and 16 dp apart.
            Text(
                text = stringResource(R.string.open_account_success_title),
                color = EufemiaTheme.colors.textColor,
                style = EufemiaTheme.typography.body
            )
            Text(text = state.productName, color = EufemiaTheme.colors.textColor, style = EufemiaTheme.typography.body)
            Text(text = state.accountIdentifier, color = EufemiaTheme.colors.textColor, style = EufemiaTheme.typography.body)
            // Each lambda reads the state's fields only when tapped. All three callbacks get
            // productType first and accountIdentifier second, so callers tell them apart only by
            // which one is invoked.
            EufemiaButtonPrimary(
                text = stringResource(R.string.open_account_success_to_account),
                onClick = { onClick(state.productType, state.accountIdentifier) },
                fullWidth = true
            )
            // With the savings button the column holds six children, each 16 dp apart; without it,
            // five.
            if (state.shouldShowSavingsButton) {
                EufemiaButtonSecondary(
                    text = stringResource(R.string.open_account_success_transfer_savings),
                    onClick = { onContinue(state.productType, state.accountIdentifier) },
                    fullWidth = true
                )
            }
            // Skip passes the same pair to topBackHandler, so the caller decides where skipping
            // leads.
            EufemiaButtonSecondary(
                text = stringResource(R.string.open_account_success_skip),
                onClick = { topBackHandler(state.productType, state.accountIdentifier) },
                fullWidth = true
            )
        }
    }
}
