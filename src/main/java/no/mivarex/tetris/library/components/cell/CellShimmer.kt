package no.mivarex.tetris.library.components.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CellShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so it wraps the themed background and the small padding.
    Row(
        modifier = modifier
            .background(EufemiaTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
                .eufemiaPlaceholder(true)
        )
        // weight(1f) gives the column all the width left over after the square, so the bars start
        // right beside it.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Text", modifier = Modifier
                .size(150.dp, 24.dp)
                .eufemiaPlaceholder(true))
            // Size comes before padding, so the top xxsmall padding is taken out of the 16dp
            // height and the placeholder covers only what remains.
            Text("And an even longer subtitle", modifier = Modifier
                .size(180.dp, 16.dp)
                .padding(top = Dimens.INSTANCE.xxsmall.dp)
                .eufemiaPlaceholder(true))
        }
    }
}
