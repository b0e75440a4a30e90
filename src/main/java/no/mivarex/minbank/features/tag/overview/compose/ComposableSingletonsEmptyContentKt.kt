/*
 * Holds one preview lambda that shows EmptyContent inside a white Box. It passes a no-op first
 * argument and horizontal padding read from Dimens.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

// Composable lambdas used by the empty content preview.
object ComposableSingletonsEmptyContentKt {

    val emptyContentPreview: @Composable () -> Unit = {
        Box(modifier = Modifier
            .background(Color.White)) {
            // The empty lambda means any callback EmptyContent invokes has no effect in this
            // preview, and vertical padding is set to zero.
            EmptyContent(
                {},
                Modifier
                    .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = 0.dp))
        }
    }
}
