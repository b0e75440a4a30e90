/*
 * Provides one fixed item body for a lazy list: a square spacer sized by Dimens xlarge, held once
 * on an object.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

internal object SavingAccountsErrorScreenSingletons {
    /**
     * This gap is larger than the small spacer used in the saving accounts screen lambdas.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(
                size = Dimens.INSTANCE.xlarge.dp
            )
        )
    }
}
