package no.mivarex.minbank.features.overview.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.appbar.TopAppBar

/**
 * The overview's top bar: the tab's title, no navigation icons.
 */
@Composable
fun OverviewScreenTopBar() {
    TopAppBar(title = stringResource(R.string.mainTabOverview))
}
