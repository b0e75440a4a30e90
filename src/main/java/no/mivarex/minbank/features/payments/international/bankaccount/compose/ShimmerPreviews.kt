/*
 * Draws one CellShimmer as a lazy-list item, so this lambda must run inside an item block. The
 * test tag gives UI tests a handle on the cell. The bottom padding is applied before fillMaxWidth,
 * so the cell still spans the full width and the spacing sits below it.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.cell.CellShimmer

internal val shimmerPreview: @Composable LazyItemScope.() -> Unit =
    {
        CellShimmer(
            modifier = Modifier
                .testTag("account_validation_shimmer")
                .padding(bottom = Dimens.INSTANCE.small.dp)
                .fillMaxWidth()
        )
    }
