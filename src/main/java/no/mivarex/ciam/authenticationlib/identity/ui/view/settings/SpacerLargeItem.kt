/*
 * Supplies a lazy-list item lambda that adds vertical empty space of the large dimension.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * The Dimens value is a plain number, turned into density-independent pixels by .dp.
 */
internal val SpacerLargeItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(Dimens.INSTANCE.large.dp)) }
