package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import no.mivarex.minbank.common.compose.topheader.TopHeaderLoading

/**
 * Lazy-list item that shows only the loading top header and takes no data.
 */
internal val `lambda-1` = composableLambdaInstance(-1096004805, false) { it: LazyItemScope, composer: Composer, i: Int ->
    if ((i and 0x51) == 0x10) {
        // Skips only when the masked flags equal 0x10 and the composer is skipping.
        if (composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
    }

    TopHeaderLoading()
} // composableLambdaInstance
