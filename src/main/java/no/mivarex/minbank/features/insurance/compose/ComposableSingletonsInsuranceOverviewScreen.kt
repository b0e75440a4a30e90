/*
 * Defines a lazy-list item lambda for the overview screen that draws a single square Spacer sized
 * by the medium dimension in dp.
 */
package no.mivarex.minbank.features.insurance.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

val overviewLambda: @Composable (LazyItemScope) -> Unit = {
    Spacer(Modifier.size(Dimens.INSTANCE.medium.dp))
}
