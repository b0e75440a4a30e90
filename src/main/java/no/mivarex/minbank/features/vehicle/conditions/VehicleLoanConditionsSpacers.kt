package no.mivarex.minbank.features.vehicle.conditions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder

/*
 * Written from their callers (they stood nowhere): the conditions list's leading gap (a large spacer, as the
 * Compose compiler's singleton of the success content holds it) and a loading line that takes the given
 * fraction of its row's width.
 */
@Composable
fun LazyColumnSpacer3() {
    Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
}

@Composable
fun PlaceholderSpec2(horizontal: Float) {
    Spacer(modifier = Modifier.fillMaxWidth(horizontal).height(Dimens.INSTANCE.medium.dp).eufemiaPlaceholder(true))
}
