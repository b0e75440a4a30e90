/*
 * Holds two spacer items for a lazy list. One is sized by the shared large dimension and the other
 * is fixed at 80 dp.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

internal object ComposableSingletonsSuccessStateKt {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }
    /**
     * Modifier.size sets both width and height, so in a vertical list this item adds 80 dp of
     * height.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(80.dp))
    }
}
