package no.mivarex.minbank.features.savings.accounts

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

internal object SavingAccountsScreenKt {

    @JvmField
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { host ->
        SnackBarHost(host)
    }
}
