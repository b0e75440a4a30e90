/*
 * Draws a divider for use inside a lazy list item, with equal padding above and below taken from
 * the small dimension in dp.
 */
package no.mivarex.features.openaccount.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.tetris.library.components.divider.Divider
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver is unused, but it limits calls to an item block.
 */
@Composable
fun LazyItemScope.DividerItem() =
    Divider(modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp))
