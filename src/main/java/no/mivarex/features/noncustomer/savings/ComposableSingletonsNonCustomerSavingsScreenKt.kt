/*
 * Holds composable lambdas for the savings screen as fields of one object, so each lambda instance
 * is created once and reused by whoever reads it. There is a top bar with small horizontal
 * padding, a poster meant as list item content, and a preview of `SavingsContent` with an empty
 * click handler.
 */
package no.mivarex.features.noncustomer.savings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.Poster

object ComposableSingletonsNonCustomerSavingsScreenKt {

    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(id = NonCustomerSavingsKeys.NON_CUSTOMER_SAVINGS_TITLE),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp)
        )
    }

    /**
     * The `LazyItemScope` receiver means this lambda can only be invoked as the content of a lazy
     * list item.
     */
    val posterItem: @Composable LazyItemScope.() -> Unit = {
        Poster(
            subtitle = null,
            title = stringResource(id = NonCustomerSavingsKeys.NON_CUSTOMER_SAVINGS_NO_RISK_POSTER),
            icon = IconSpec(NonCustomerSavingsIds.IC_LOCK, null)
        )
    }

    val savingsContentPreview: @Composable () -> Unit = {
        SavingsContent {}
    }
}
