/*
 * Adds error rows to a lazy list: the same header that the loading state uses, then a full-width
 * error poster.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import no.mivarex.minbank.features.savings.accounts.SavingAccountsUIState
import no.mivarex.tetris.library.components.poster.ErrorPoster
import app.constants2.SlotConstants

fun LazyListScope.addErrorScreen(uiState: SavingAccountsUIState.ErrorState) {
    item {
        RowHeader()
    }
    item {
        // The error code from the state is appended straight after the localized message text,
        // with nothing added between them.
        ErrorPoster(
            stringResource(SlotConstants.savingAccountsErrorTitle),
            stringResource(SlotConstants.savingAccountsErrorMessage) + uiState.errorCode,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("saving_account_error_poster_tag")
        )
    }
}
