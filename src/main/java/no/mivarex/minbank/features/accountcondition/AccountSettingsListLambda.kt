/*
 * Builds the account settings list content: an alias row followed by a primary-account row, each
 * given its part of AccountSettingsUIState and its own click callback.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.runtime.Composable

internal fun accountSettingsListLambda(
    state: AccountSettingsUIState,
    onAccountAliasClick: () -> Unit,
    onPrimaryAccountClick: (Boolean) -> Unit,
): @Composable () -> Unit =
    {
        accountAliasCell(
            model = state.accountAliasState,
            onClick = onAccountAliasClick,
        )
        primaryAccountCell(
            model = state.primaryAccountState,
            onClick = onPrimaryAccountClick,
        )
    }
