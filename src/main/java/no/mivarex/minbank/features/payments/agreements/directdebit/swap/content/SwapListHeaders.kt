package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo
import no.mivarex.tetris.library.components.text.ListHeader

/*
 * Written from their callers (nothing of them stood in the tree): the list items of the direct-debit
 * swap screen that AccountContent (headerLambda, missingAgreementLambda) and AgreementDetailsContent
 * (ComposableSingletons$AgreementDetailsHeaderKt.getHeaderLambda()) add.
 */

/** The header over the account the agreement moves to. */
internal val headerLambda: @Composable LazyItemScope.() -> Unit = {
    ListHeader(stringResource(SlotConstants.fromAccountTitle))
}

/** The one item shown while there is no agreement to move. */
internal val missingAgreementLambda: @Composable LazyItemScope.() -> Unit = {
    MessageBoxInfo(stringResource(SlotConstants.bankSwapError))
}

/** The header over the agreement's details (KID, note, amount limit, notification). */
internal object `ComposableSingletons$AgreementDetailsHeaderKt` {
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        ListHeader(stringResource(R.string.swapAgreementDetailsHeader))
    }
}
